// Stand-in for okio's File.toOkioPath() under a shrunk name.
package f5

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object T_2 {
    @JvmStatic
    fun g(file: File): Path = file.toOkioPath()
}
