// Stand-in for okio's ZipFileSystem (its constructor is internal): a jar path, its file system
// and entry index.
package Ua

import okio.FileSystem
import okio.Path

class ZipFileSystem(@JvmField val zipPath: Path, @JvmField val fileSystem: FileSystem, @JvmField val entries: Map<Path, Va.f_2>)
