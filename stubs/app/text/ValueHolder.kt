// Stand-in for the toString helper's value node (ToStringHelper.ValueHolder); kind and flag are the shrunk bag's selector.
package app.text

open class ValueHolder(val kind: Int, val flag: Boolean) {
    var value: Any? = null
    var name: Any? = null
    var next: Any? = null
}
