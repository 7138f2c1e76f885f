// Stand-in for kotlinx's SelectImplementation as read here: its coroutine context.
package app.selects

class SelectImplementation(val context: kotlin.coroutines.CoroutineContext)
