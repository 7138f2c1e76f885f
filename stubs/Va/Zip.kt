// Stand-in for okio's zip internals under shrunk names: d_2 EocdRecord (a entry count, b central-directory offset),
// f_2 ZipEntry (a canonical path, e local header offset), b_2 (a buildIndex, b hex, c readCentralDirectoryZipEntry), e_2.c the root path.
package Va

import java.io.IOException
import okio.BufferedSource
import okio.Path
import okio.Path.Companion.toPath

class d_2(@JvmField val commentByteCount: Int, @JvmField val a: Long, @JvmField val b: Long)

class f_2(@JvmField val a: Path, @JvmField val isDirectory: Boolean, @JvmField val e: Long)

object e_2 {
    @JvmField
    val c: Path = "/".toPath()
}

object b_2 {
    @JvmStatic
    fun b(value: Int): String = "0x" + Integer.toHexString(value)

    @JvmStatic
    fun a(entries: List<f_2>): Map<Path, f_2> = entries.associateBy { it.a }

    @JvmStatic
    fun c(source: BufferedSource): f_2 {
        val signature = source.readIntLe()
        if (signature != 0x2014b50) {
            throw IOException("bad zip: expected " + b(0x2014b50) + " but was " + b(signature))
        }
        source.skip(4L)
        val bitFlag = source.readShortLe().toInt() and 0xffff
        if (bitFlag and 1 != 0) {
            throw IOException("unsupported zip: general purpose bit flag=" + b(bitFlag))
        }
        // Compression method, time, date, CRC.
        source.skip(10L)
        var compressedSize = source.readIntLe().toLong() and 0xffffffffL
        var size = source.readIntLe().toLong() and 0xffffffffL
        val nameSize = source.readShortLe().toInt() and 0xffff
        var extraSize = source.readShortLe().toInt() and 0xffff
        val commentSize = source.readShortLe().toInt() and 0xffff
        // Disk number start, internal and external attributes.
        source.skip(8L)
        var offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameSize.toLong())
        if ('\u0000' in name) throw IOException("bad zip: filename contains 0x00")
        while (extraSize >= 4) {
            val headerId = source.readShortLe().toInt() and 0xffff
            val dataSize = source.readShortLe().toInt() and 0xffff
            extraSize -= 4 + dataSize
            if (headerId != 1) {
                source.skip(dataSize.toLong())
                continue
            }
            // Zip64 extended information: only the fields saturated in the header are present.
            var left = dataSize
            if (size == 0xffffffffL) { size = source.readLongLe(); left -= 8 }
            if (compressedSize == 0xffffffffL) { compressedSize = source.readLongLe(); left -= 8 }
            if (offset == 0xffffffffL) { offset = source.readLongLe(); left -= 8 }
            source.skip(left.toLong())
        }
        if (extraSize > 0) source.skip(extraSize.toLong())
        source.skip(commentSize.toLong())
        return f_2(e_2.c / name, name.endsWith("/"), offset)
    }
}
