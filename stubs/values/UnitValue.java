// Stand-in name for kotlin.Unit: INSTANCE is Unit itself.
package values;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
