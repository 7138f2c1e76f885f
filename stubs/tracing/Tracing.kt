// Stand-in for PerfMark; tracing is off, so starting a task records nothing (as PerfMark disabled).
package tracing

object Tracing {
    @JvmStatic
    fun startTask() {
    }
}
