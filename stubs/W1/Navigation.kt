// Stand-in for Navigation Compose's destinations (shrunk): n_2 a dialog destination (p its content), h_2 a
// composable destination (o its content).
package W1

import androidx.compose.runtime.Composer

fun interface DestinationContent {
    fun I(entry: V1.k, composer: Composer, changed: Int)
}

class n_2(@JvmField val p: DestinationContent)

class h_2(@JvmField val o: Y.a_2)
