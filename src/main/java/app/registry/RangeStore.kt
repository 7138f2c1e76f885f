package app.registry

import android.content.SharedPreferences

/** Where fetched account ranges are kept, one string set per BIN. */
class RangeStore(val preferences: Lazy<SharedPreferences>) {
    companion object {
        @JvmStatic
        fun keyFor(bin: String): String = "key_account_ranges:$bin"
    }
}
