// Stand-in for Compose material Text's default onTextLayout (does nothing with the layout result).
package components

object IgnoreLayout {
    @JvmField val INSTANCE: (Any?) -> Unit = {}
}
