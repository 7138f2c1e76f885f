// Stand-in for AndroidX activity-compose's LocalOnBackPressedDispatcherOwner.current: the host activity's owner.
package backpress

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf

interface BackDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

object DispatcherOwners {
    @JvmField val LocalOwner = staticCompositionLocalOf<BackDispatcherOwner?> { null }

    /**
     * Null unless provided; activity-compose falls back to the activity.
     */
    @JvmStatic fun current(composer: Composer): BackDispatcherOwner? = composer.consume(LocalOwner)
}
