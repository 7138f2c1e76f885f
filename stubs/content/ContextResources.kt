// Stand-in for AppCompat's AppCompatResources.getColorStateList: a themed color state list by resource id.
package content

import android.content.Context
import android.content.res.ColorStateList

object ContextResources {
    @JvmStatic
    fun getColorStateList(context: Context, resId: Int): ColorStateList? = context.resources.getColorStateList(resId, context.theme)
}
