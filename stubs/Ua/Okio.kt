// Stand-in for okio's ZipFileSystem under a shrunk name (its constructor is internal): a jar path, its file system
// and entry index.
package Ua

import okio.FileSystem
import okio.Path

class B_2(@JvmField val zipPath: Path, @JvmField val fileSystem: FileSystem, @JvmField val entries: Map<Path, Va.f_2>)
