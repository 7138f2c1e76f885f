// Shrunk names of kotlinx StateFlow and MutableStateFlow.
package app.flow

typealias ValueFlow<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias MutableValueFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
