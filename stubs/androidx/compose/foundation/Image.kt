// Stand-in for Compose foundation's Image and scrolling (androidx.compose.foundation): Image is a leaf naming its
// painter; ScrollState holds the position (also y.D0_2: scrollBy moves x across and the position down), verticalScroll
// marks the modifier.
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.emit

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, colorFilter: ColorFilter? = null) {
    currentComposer.emit("Image", modifier, painter.toString(), setup = { attrs["colorFilter"] = colorFilter })
}

class ScrollState(initial: Int = 0) {
    private val position = mutableStateOf(initial)
    val value: Int get() = position.value
    var x = 0f
        private set
    val y: Float get() = value.toFloat()

    fun scrollTo(value: Int) {
        position.value = value
    }

    fun scrollBy(dx: Float, dy: Float) { x += dx; scrollTo(value + Math.round(dy)) }

    companion object {
        val Saver: Saver<ScrollState, Int> = Saver(save = { it.value }, restore = { ScrollState(it) })
    }
}

fun Modifier.verticalScroll(state: ScrollState): Modifier = then(Modifier.Element("verticalScroll", state.value))
