// Stand-in for DiskLruCache.Entry: a key's clean and dirty files and its current editor.
package app.cache

import java.io.File

class CacheEntry(private val directory: File, private val key: String) {
    var readable = false
    var editor: Any? = null

    fun cleanFile(index: Int) = File(directory, "$key.$index")

    fun dirtyFile(index: Int) = File(directory, "$key.$index.tmp")
}
