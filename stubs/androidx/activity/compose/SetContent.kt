// Stand-in for AndroidX activity-compose's setContent: hosts the content in a ComposeView.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    setContentView(ComposeView(this).apply { setContent(content) })
}
