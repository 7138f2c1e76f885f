// Shrunk name of Compose UI's Modifier.testTag.
package tags

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object TestTags {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String) = modifier.testTag(tag)
}
