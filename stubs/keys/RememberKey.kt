// kotlin.Unit as a constant remember key, under its shrunk name.
package keys

object RememberKey {
    @JvmField val INSTANCE = Unit
}
