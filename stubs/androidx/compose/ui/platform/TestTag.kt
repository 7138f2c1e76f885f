// Stand-in for Compose UI's Modifier.testTag (androidx.compose.ui.platform).
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

fun Modifier.testTag(tag: String) = then(Modifier.Element("testTag", tag))
