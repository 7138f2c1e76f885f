package screens

import app.util.FormScreen
import kotlinx.coroutines.CoroutineScope
import linking.LinkState

/** The form screen's coroutine body: the screen takes the link state. */
class FormScreenTask(private val screen: FormScreen, private val link: LinkState, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.linkState = link
    }
}
