// Stand-in for an inline-content composable, @Composable (alternateText: String) -> Unit, in decompiled form.
package ui

import androidx.compose.runtime.Composer

fun interface ComposableContent {
    fun invoke(alternateText: String, composer: Composer, changed: Int)
}
