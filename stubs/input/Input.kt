// Stand-in for payments-SDK input holders: a stored value, and a node that computes its value.
package input

class InputState(var value: Any?)

class InputNode(private val compute: () -> Any?) {
    fun computeValue(): Any? = compute()
}
