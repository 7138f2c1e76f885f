// Stand-in for a shrunk bound function reference (Kotlin's FunctionReferenceImpl): calls the named method of the
// receiver with the arguments given (kind only tells the merged references apart).
package A8

open class c_2(
    private val arity: Int, private val receiver: Any?, private val owner: Class<*>, private val name: String,
    private val signature: String, private val flags: Int, private val kind: Int,
) : () -> Any?, (Any?) -> Any? {
    private fun call(vararg args: Any?): Any? {
        val method = receiver!!.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        return method.invoke(receiver, *args)
    }

    override fun invoke(): Any? = call()

    override fun invoke(p1: Any?): Any? = call(p1)
}
