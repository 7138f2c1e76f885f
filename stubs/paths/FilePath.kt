// Stand-in for okio's Path: a slash-separated path whose name is its last segment.
package paths

class FilePath(private val path: String) {
    fun name(): String = path.substringAfterLast('/')
}
