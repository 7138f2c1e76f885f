// Stand-in for the bank-linking SDK's top-bar pieces: the annotation kinds (= textres.StringAnnotation) and the
// logo titles (full and reduced branding).
package topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.node.emit

typealias SpanTag = textres.StringAnnotation

object TopBarLogos {
    @JvmField val full = composableLambdaInstance(-1, false) { c: Composer, _: Int -> c.emit("Image", text = "stripe_logo") }
    @JvmField val reduced = composableLambdaInstance(-2, false) { c: Composer, _: Int -> c.emit("Image", text = "stripe_logo_reduced") }
}
