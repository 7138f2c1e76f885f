// Stand-in for a shrunk holder; here BouncyCastle's XMSSUtil (array copy, checked deserialisation), and the
// payments SDK's Card and Section wrappers (a section shows its title and error).
package elements

import androidx.compose.ui.node.emit
import org.bouncycastle.pqc.crypto.xmss.BDS
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import xmss.BdsState
import xmss.BdsStateMap

object SharedUtils {
    @androidx.compose.runtime.Composable
    fun Card(modifier: androidx.compose.ui.Modifier, content: @androidx.compose.runtime.Composable () -> Unit) {
        androidx.compose.runtime.currentComposer.emit("Card", modifier) { content() }
    }

    @androidx.compose.runtime.Composable
    fun Section(titleRes: Int?, error: String?, content: @androidx.compose.runtime.Composable () -> Unit) {
        val composer = androidx.compose.runtime.currentComposer
        composer.emit("Section", text = titleRes?.let { androidx.compose.ui.res.stringResource(it) }) {
            content()
            if (error != null) composer.emit("Error", text = error)
        }
    }

    fun copyBytes(bytes: ByteArray?): ByteArray? = XMSSUtil.cloneArray(bytes)

    // The stored states are BC's own serialised BDS objects; the stand-in names wrap them.
    fun deserialize(bytes: ByteArray?, type: Class<*>): Any = when (type) {
        BdsState::class.java -> BdsState(XMSSUtil.deserialize(bytes, BDS::class.java) as BDS)
        BdsStateMap::class.java -> BdsStateMap(XMSSUtil.deserialize(bytes, BDSStateMap::class.java) as BDSStateMap)
        else -> XMSSUtil.deserialize(bytes, type)
    }
}
