// Stand-in for Glide's DiskLruCache under its shrunk name: entries of valueCount files in a directory.
package app.cache

import app.payment.ui.ViewStateHolder
import java.io.File
import java.io.OutputStream

class DiskCache(val directory: File, val valueCount: Int) {
    companion object {
        @JvmField
        val NULL_OUTPUT_STREAM: OutputStream = OutputStream.nullOutputStream()

        /** Publishes the editor's dirty files on success, else deletes them; the entry is free again. */
        fun completeEdit(cache: DiskCache, editor: ViewStateHolder, success: Boolean) = synchronized(cache) {
            val entry = editor.primary as CacheEntry
            check(entry.editor === editor)
            for (i in 0 until cache.valueCount) {
                val dirty = entry.dirtyFile(i)
                if (success && dirty.exists()) dirty.renameTo(entry.cleanFile(i)) else dirty.delete()
            }
            entry.editor = null
            if (success) entry.readable = true
        }
    }
}
