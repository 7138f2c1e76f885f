// Stand-in for Guava's Functions.compose chain: applies the functions in order.
package functional

class ComposedFunction(private val functions: Array<out (Any?) -> Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = functions.fold(input) { value, function -> function(value) }
}
