// Stand-in for Material's MaterialAttributes.resolve / resolveOrThrow: a theme attribute's value.
package helpers

import android.content.Context
import android.util.TypedValue

object AttrResolver {
    @JvmStatic
    fun resolve(context: Context, attr: Int): TypedValue? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    /**
     * Unlike Material's, this message leaves out the MaterialComponents theme hint.
     */
    @JvmStatic
    fun resolveOrThrow(attr: Int, context: Context, componentName: String?): TypedValue =
        resolve(context, attr) ?: throw IllegalArgumentException(
            "$componentName requires a value for the ${context.resources.getResourceName(attr)} attribute to be set in your app theme."
        )
}
