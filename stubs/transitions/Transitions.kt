// Stand-in for AnimatedContent's size plumbing: target sizes by state, the SizeTransform in force and its spec,
// and a holder of the horizontal padding.
package transitions

import androidx.compose.runtime.State
import unit.PackedSize

class Holder {
    val targetSizes = HashMap<Any?, State<PackedSize>>()
}

class SizeTransform(val sizeAnimationSpec: (PackedSize, PackedSize) -> Any?)

class SizeModifierState(val sizeTransformState: State<SizeTransform?>)

fun interface FloatValue {
    fun floatValue(): Float
}

class ScrollHolder(val padding: FloatValue)
