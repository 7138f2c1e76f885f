// Stand-in for a shrunk holder: AppCompatResources.getDrawable and firebase-messaging's proxy-notification preferences.
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable

object ViewResources {
    /**
     * Plain Context.getDrawable, without AppCompatResources' compat loading or tinting.
     */
    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
