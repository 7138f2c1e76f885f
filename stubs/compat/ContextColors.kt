// Stand-in for androidx.core's ContextCompat.getColor: a colour resource in the context's theme.
package compat

import android.content.Context

object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)
}
