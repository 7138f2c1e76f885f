// Shrunk name of kotlinx.coroutines' CoroutineScope.
package scopes

typealias ScopeHolder = kotlinx.coroutines.CoroutineScope
