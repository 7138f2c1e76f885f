// Stand-in for okio's ResourceFileSystem.keepPath under a shrunk name: class files are left out.
package B4

import okio.Path

object e_2 {
    @JvmStatic
    fun b(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
