// Stand-in for a Flutter localization plugin's resource delegate: its context and locale parsing.
package localization

import android.content.Context
import java.util.Locale

class ResourceLocalizer(@JvmField val context: Context) {
    companion object {
        // "de", "de-DE" or "de_DE".
        @JvmStatic
        fun parseLocale(tag: String): Locale {
            val parts = tag.split('-', '_')
            return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
        }
    }
}
