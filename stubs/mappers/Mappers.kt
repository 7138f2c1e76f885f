// Stand-in for Mavericks' default state mapper (the identity).
package mappers

object Mappers {
    @JvmField val DEFAULT: (Any?) -> Any? = { it }
}
