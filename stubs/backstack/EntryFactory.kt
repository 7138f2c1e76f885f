// Stand-in for AndroidX Navigation's NavBackStackEntry.create.
package backstack

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import navigation.BackStackEntry
import navigation.Destination

object EntryFactory {
    /**
     * Lifecycle and stateStore dropped; Navigation keeps them.
     */
    @JvmStatic
    fun create(context: Context, destination: Destination, args: Bundle?, lifecycle: Lifecycle, stateStore: Any?): BackStackEntry =
        BackStackEntry(context, destination, args)
}
