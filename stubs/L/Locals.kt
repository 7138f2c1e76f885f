// Stand-in for Compose material's LocalRippleTheme-style local (I1_2.a) and its value (H1_2).
package L

import androidx.compose.runtime.compositionLocalOf

data class H1_2(val name: String)

object I1_2 {
    @JvmField val a = compositionLocalOf { H1_2("default") }
}
