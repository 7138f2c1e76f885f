// Stand-in for payments-SDK preference holders: a repository bound to a Context, a provider with its source.
package prefs

import android.content.Context

class PrefsRepository(val context: Context)

class PrefsProvider(val source: Source) {
    fun interface Source {
        fun load(): Any?
    }
}
