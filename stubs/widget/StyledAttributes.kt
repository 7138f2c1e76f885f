// Stand-in for AppCompat's TintTypedArray: a TypedArray whose color state lists load through AppCompatResources.
package widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import content.ContextResources

class StyledAttributes(private val context: Context, val array: TypedArray) {
    fun getColorStateList(index: Int): ColorStateList? {
        val resId = if (array.hasValue(index)) array.getResourceId(index, 0) else 0
        return (if (resId != 0) ContextResources.getColorStateList(context, resId) else null) ?: array.getColorStateList(index)
    }
}
