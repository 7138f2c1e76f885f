// Stand-in for Compose UI's Modifier.semantics: runs the properties block on a receiver and keeps what it set.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsValues

object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Any?): Modifier {
        val receiver = C0.j_2()
        properties(receiver)
        val values = SemanticsValues().apply { receiver.values.forEach { (k, v) -> put(k.name, v) } }
        return modifier.then(Modifier.Element("semantics", values))
    }
}
