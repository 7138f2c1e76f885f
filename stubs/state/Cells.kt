// Compose State/MutableState under the names DispatchLambda2 uses, and a snapshot read observer.
package state

typealias StateCell<T> = androidx.compose.runtime.MutableState<T>

typealias ValueSource = androidx.compose.runtime.State<*>

fun interface ReadObserver {
    fun observe(value: Any)
}
