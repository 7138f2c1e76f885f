// Stand-in for Compose UI's platform locals and testTag under shrunk holder names (one holder each, with the member
// spellings of UiUtils.kt and ComposeViewUtils.kt): LocalContext, LocalView, LocalLifecycleOwner, LocalDensity,
// LocalFocusManager, LocalSoftwareKeyboardController, LocalInspectionMode, Modifier.testTag.
package platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.LifecycleOwner
import units.ScreenDensity

object AndroidLocals {
    @JvmField val context: ProvidableCompositionLocal<Context> = LocalContext
    @JvmField val LOCAL_CONTEXT = context
    /**
     * A local separate from Compose's LocalView, so a value provided to that one is not seen here.
     */
    @JvmField val view = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
    @JvmField val lifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { error("CompositionLocal LocalLifecycleOwner not present") }
}

object UiLocals {
    /**
     * Unprovided, this gives ScreenDensity(1f, 1f), unlike Compose's LocalDensity, which throws.
     */
    @JvmField val density = staticCompositionLocalOf { ScreenDensity(1f, 1f) }
    @JvmField val LOCAL_DENSITY = density
    @JvmField val focusManager: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
    @JvmField val LOCAL_TEXT_INPUT: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}

object InspectionLocals {
    @JvmField val inspectionMode = staticCompositionLocalOf { false }
    @JvmField val LOCAL_INSPECTION_MODE = inspectionMode
}

object TestTags {
    @JvmStatic fun testTag(modifier: Modifier, tag: String) = modifier.testTag(tag)
    @JvmStatic fun tag(modifier: Modifier, tag: String) = testTag(modifier, tag)
}

object KeyboardLocals {
    @JvmStatic fun current(composer: androidx.compose.runtime.Composer) = composer.consume(LocalSoftwareKeyboardController)
}
