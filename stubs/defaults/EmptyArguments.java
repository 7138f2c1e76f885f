// Stand-in for the payments SDK's empty request-arguments object.
package defaults;

public final class EmptyArguments {
    public static final EmptyArguments INSTANCE = new EmptyArguments();

    private EmptyArguments() {
    }
}
