// Stand-in for okio's ResourceFileSystem companion: the root path of the class-path resources.
package files

import paths.FilePath

object ResourceFiles {
    @JvmField val root = FilePath("/")
}
