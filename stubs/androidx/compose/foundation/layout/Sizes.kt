// Stand-in for Compose foundation's size and padding modifiers (androidx.compose.foundation.layout): named
// modifier elements.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.fillMaxWidth(): Modifier = then(Modifier.Element("fillMaxWidth"))
fun Modifier.fillMaxSize(): Modifier = then(Modifier.Element("fillMaxSize"))
fun Modifier.height(height: Dp): Modifier = then(Modifier.Element("height", height))

/**
 * No check rejects negative padding here, unlike Compose, which throws.
 */
fun Modifier.padding(all: Dp): Modifier = then(Modifier.Element("padding", all))

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    then(Modifier.Element("padding", "h=$horizontal, v=$vertical"))

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    then(Modifier.Element("padding", "$start, $top, $end, $bottom"))
