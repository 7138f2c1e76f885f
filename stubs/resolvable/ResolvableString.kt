// Stand-in for the payments SDK's ResolvableString: text resolved against a Context.
package resolvable

import android.content.Context

interface ResolvableString {
    fun resolve(context: Context): String
}
