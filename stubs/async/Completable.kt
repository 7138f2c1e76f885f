// Stand-in: the name the shrunk code gives kotlinx's CompletableDeferred<Unit>.
package async

typealias Completable = kotlinx.coroutines.CompletableDeferred<Unit>
