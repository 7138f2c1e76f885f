// Stand-in for shrunk merged lambdas over a view-action function: b_2 hands its argument on; a_2 (kinds 3, 4)
// sends its kind; c_2.a a form's static data.
package K6

@Suppress("UNCHECKED_CAST")
class b_2(private val kind: Int, private val function: Function1<*, *>) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = (function as (Any?) -> Any?)(p1)
}

@Suppress("UNCHECKED_CAST")
class a_2(private val kind: Int, private val function: Function1<*, *>) : () -> Any? {
    override fun invoke() = (function as (Any?) -> Any?)(kind)
}

object c_2 {
    @JvmField val a: Any = "form"
}
