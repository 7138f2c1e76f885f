// Stand-in for DiskLruCache's fault-hiding stream: I/O errors mark the editor (its flag) instead of throwing.
package app.cache

import app.payment.ui.ViewStateHolder
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

class SafeOutputStream(private val editor: ViewStateHolder, out: OutputStream) : FilterOutputStream(out) {
    override fun write(b: Int) = guard { out.write(b) }

    override fun write(b: ByteArray, off: Int, len: Int) = guard { out.write(b, off, len) }

    override fun flush() = guard { out.flush() }

    override fun close() = guard { out.close() }

    private inline fun guard(block: () -> Unit) {
        try {
            block()
        } catch (e: IOException) {
            editor.flag = true
        }
    }
}
