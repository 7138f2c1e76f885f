// Stand-in for a source of a finished computation's Result.
package coroutines

fun interface ResultSource {
    fun currentResult(): Result<Any?>
}
