// Stand-in for a shrunk holder of composables: LambdaHost runs the held body inside a tagged Box.
package ui.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.platform.testTag
import app.parts.LambdaHostData

object LambdaComposables {
    @JvmStatic
    fun LambdaHost(data: LambdaHostData, composer: Composer, changed: Int) {
        composer.emit("Box", Modifier.testTag(data.tag)) { data.content(composer, 0) }
    }
}
