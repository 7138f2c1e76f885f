// Stand-in for a holder of an Android Context.
package storage

import android.content.Context

class ContextHolder(val context: Context)
