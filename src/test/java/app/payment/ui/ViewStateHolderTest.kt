/*
 * ViewStateHolder serves two roles here. It is a toString builder that lists named values and can
 * skip nulls, and it is an editor bound to a disk-cache entry. The editor test writes an entry's
 * dirty file and checks the written flag. It then aborts and confirms that a detached editor
 * refuses to open streams. An uncreatable directory gives the cache's null output stream. The
 * StatusResult assertion checks the same name{key=value} format on another type.
 */
package app.payment.ui

import app.cache.CacheEntry
import app.cache.DiskCache
import app.result.StatusResult
import com.google.android.gms.common.api.Status
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class ViewStateHolderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun toStringBuilderListsValuesAndCanSkipNulls() {
        val builder = ViewStateHolder("Name")
        builder.addHolder(1, "a")
        builder.addHolder(null, "b")
        // Int arrays are rendered by their contents, not by identity.
        builder.addHolder(intArrayOf(1, 2), "c")
        assertEquals("Name{a=1, b=null, c=[1, 2]}", builder.toString())
        // Once the flag is set, toString omits null values, including ones added earlier, so b
        // disappears.
        builder.flag = true
        builder.add("d", false)
        assertEquals("Name{a=1, c=[1, 2], d=false}", builder.toString())
        assertEquals(
            "StatusResult{status=Status{statusCode=16, statusMessage=canceled}, result=null}",
            StatusResult(null, Status(16, "canceled")).toString()
        )
    }

    @Test
    fun editorWritesTheDirtyFileRetriesOnceAndAborts() {
        val dir = File(tmp.root, "cache")
        val cache = DiskCache(dir, 1)
        val entry = CacheEntry(dir, "key")
        val editor = ViewStateHolder(cache, entry)
        // The editor works only while the entry points back to it; abort clears this link.
        entry.editor = editor
        // The directory is missing: it is made and the open retried.
        editor.newOutputStream().use { it.write(byteArrayOf(7, 8)) }
        assertArrayEquals(byteArrayOf(7, 8), entry.dirtyFile(0).readBytes())
        // secondary holds a written flag per index, and opening index 0's stream sets it to true.
        assertTrue((editor.secondary as BooleanArray)[0])
        editor.abort()
        assertFalse(entry.dirtyFile(0).exists())
        assertNull(entry.editor)
        // Not the entry's editor any more.
        assertTrue(runCatching { editor.newOutputStream() }.exceptionOrNull() is IllegalStateException)
        // A directory that cannot be made gives the null stream.
        val blocked = File(tmp.newFile("plain"), "cache")
        val stuck = CacheEntry(blocked, "key")
        val stuckEditor = ViewStateHolder(DiskCache(blocked, 1), stuck)
        stuck.editor = stuckEditor
        assertSame(DiskCache.NULL_OUTPUT_STREAM, stuckEditor.newOutputStream())
    }
}
