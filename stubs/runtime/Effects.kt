// Stand-in for Compose runtime pieces under UiUtils' shrunk names: Composer.Empty (ComposerConstants), SkippableUpdater
// (= runtime.BackgroundModifier); Effects is runtime.ComposeRuntime.
package runtime

import androidx.compose.runtime.Composer

object ComposerConstants {
    @JvmField val empty: Any = Composer.Empty
}

typealias SkippableUpdater = BackgroundModifier
