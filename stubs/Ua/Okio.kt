// Stand-in for okio under shrunk names, handing on to okio: k FileSystem (a = SYSTEM, e = openReadOnly),
// b_2.b = buffer(source), p_2 Path, B_2 ZipFileSystem (a jar path, its file system and entry index).
package Ua

import java.io.Closeable
import okio.BufferedSource
import okio.FileHandle
import okio.FileSystem
import okio.Path
import okio.Source
import okio.buffer

typealias p_2 = Path

class k(private val fileSystem: FileSystem) {
    fun e(path: Path): FileHandleRef = FileHandleRef(fileSystem.openReadOnly(path))

    companion object {
        @JvmField
        val a = k(FileSystem.SYSTEM)
    }
}

class FileHandleRef(private val handle: FileHandle) : Closeable {
    fun b(): Long = handle.size()

    fun c(offset: Long): Source = handle.source(offset)

    override fun close() = handle.close()
}

/** BufferedSource with okio's little-endian reads: d int, e long, h short, k skip, i UTF-8 text. */
class SourceRef(private val source: BufferedSource) : Closeable {
    fun d(): Int = source.readIntLe()

    fun e(): Long = source.readLongLe()

    fun h(): Short = source.readShortLe()

    fun k(byteCount: Long) = source.skip(byteCount)

    fun i(byteCount: Int): String = source.readUtf8(byteCount.toLong())

    override fun close() = source.close()
}

object b_2 {
    @JvmStatic
    fun b(source: Source): SourceRef = SourceRef(source.buffer())
}

class B_2(@JvmField val zipPath: Path, @JvmField val fileSystem: k, @JvmField val entries: Map<Path, Va.f_2>)
