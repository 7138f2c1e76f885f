// Stand-in for Compose UI's PointerInputChange (shrunk): a() consumes it.
package r0

class w_2(val position: Long) {
    var consumed = false
        private set

    fun a() { consumed = true }
}
