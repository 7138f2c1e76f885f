// Stand-in for the payments SDK's Logger; the provided one keeps its lines in memory.
package logging

interface Logger {
    fun info(message: String)
    fun error(message: String, t: Throwable?)
}

class MemoryLogger : Logger {
    val lines = java.util.Collections.synchronizedList(ArrayList<String>())

    override fun info(message: String) {
        lines += message
    }

    override fun error(message: String, t: Throwable?) {
        lines += message + (t?.let { ": $it" } ?: "")
    }
}

object LoggerProvider {
    @JvmField
    val instance = MemoryLogger()
}
