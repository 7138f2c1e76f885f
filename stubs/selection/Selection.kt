// Stand-in for Compose's TextFieldSelectionManager chain: value, dragged handle, offset mapping, the legacy
// text-field state (layout result, text, coordinates) and the drag position.
package selection

import geometry.Bounds
import kotlinx.coroutines.flow.MutableStateFlow

class AnnotatedText(val text: String)

class TextValue(val annotated: AnnotatedText, val selection: Long)

fun interface OffsetMap {
    fun toTransformed(offset: Int): Int
}

interface TextLayout {
    fun boundsAt(offset: Int): Bounds
    fun lineAt(offset: Int): Int
    fun lineStart(line: Int): Int
    fun lineEnd(line: Int, visibleEnd: Boolean): Int
    fun horizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float
}

fun interface Coords {
    fun positionFrom(source: Coords, offset: Long): Long
}

class LayoutResult(val layout: TextLayout, val innerCoordinates: Coords?)

class TextDelegate(val text: String?)

class TextFieldState(private val result: LayoutResult?, val delegate: TextDelegate, val coordinates: Coords?) {
    fun layoutResult(): LayoutResult? = result
}

class SelectionController(
    private val value: TextValue,
    val offsetMapping: OffsetMap,
    val textState: TextFieldState?,
) {
    val draggedHandle = MutableStateFlow<Any?>(null)
    val dragPosition = MutableStateFlow<Any?>(null)

    /**
     * Gives the value fixed at construction, whereas Compose's TextFieldSelectionManager holds its
     * value as mutable state that the text field updates.
     */
    fun currentValue(): TextValue = value
}
