// Stand-in for the payments SDK's ResolvableString: text resolved against a Context; get resolves it in a
// composition, against LocalContext.
package resolvable

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

interface ResolvableString {
    fun resolve(context: Context): String

    fun get(changed: Int, composer: Composer): String = resolve(composer.consume(LocalContext))
}
