// Stand-in for Compose UI's VelocityTracker (shrunk): keeps the changes added.
package s0

class c_2 {
    val changes = ArrayList<r0.w_2>()

    fun add(change: r0.w_2) { changes.add(change) }
}
