// Stand-in for Compose UI's Modifier.semantics (shrunk holder k, a).
package C0

import androidx.compose.ui.Modifier

object k {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>) = modifier.then(Modifier.Element("semantics"))
}
