// Stand-in for the shrunk composable singletons of the Link branding: a = the Link icon, b = the icon and
// c = the divider line as inline text content.
package J7

import androidx.compose.runtime.Composer
import message.LinkDividerLine
import message.LinkIconImage

object b_2 {
    @JvmField val a: (Composer, Int) -> Unit = { composer, _ -> LinkIconImage(0, composer) }
    @JvmField val b: (String, Composer, Int) -> Unit = { _, composer, _ -> LinkIconImage(0, composer) }
    @JvmField val c: (String, Composer, Int) -> Unit = { _, composer, _ -> LinkDividerLine(0, composer) }
}
