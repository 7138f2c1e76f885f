package app.util

import linking.LinkState
import kotlin.coroutines.CoroutineContext

/** Form screen model: its work runs on [workContext]; the link state it last took. */
class FormScreen(val workContext: CoroutineContext) {
    var linkState: LinkState? = null
}
