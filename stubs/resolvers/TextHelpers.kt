// Stand-in for the payments SDK's resolvableString builders (a string resource or a literal).
package resolvers

import android.content.Context
import resolvable.ResolvableString

object TextHelpers {
    fun resolvableString(id: Int): ResolvableString = IdString(id)

    fun resolvableString(value: String): ResolvableString = StaticString(value)

    private data class IdString(val id: Int) : ResolvableString {
        override fun resolve(context: Context) = context.getString(id)
    }

    private data class StaticString(val value: String) : ResolvableString {
        override fun resolve(context: Context) = value
    }
}
