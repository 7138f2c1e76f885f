// Stand-in for the 3DS2 SDK's ErrorReporter.
package reporting

fun interface ErrorReporter {
    fun reportError(t: Throwable)
}
