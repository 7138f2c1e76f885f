// Stand-in for the Result-to-value conversion: the value, or the failure thrown.
package helpers

object Conversions {
    @JvmStatic
    fun convertResult(result: Result<Any?>): Any? = result.getOrThrow()
}
