// Stand-in for a CoroutineScope under another name.
package scopes

interface ScopeHolder : kotlinx.coroutines.CoroutineScope
