package app.verification

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

enum class PaneAction { SELECT_PANE }

object AppDispatchers {
    @JvmField
    val main: CoroutineContext = Dispatchers.Main
}
