// Stand-in for a library's file helper: java.nio's Files.delete.
package files

import java.nio.file.Files
import java.nio.file.Path

object FileOps {
    @JvmStatic
    fun deletePath(path: Path) = Files.delete(path)
}
