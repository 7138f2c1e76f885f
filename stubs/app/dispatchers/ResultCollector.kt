// Stand-in: the shrunk code's name for kotlinx's CoroutineDispatcher.
package app.dispatchers

typealias ResultCollector = kotlinx.coroutines.CoroutineDispatcher
