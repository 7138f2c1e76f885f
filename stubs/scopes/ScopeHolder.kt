// Stand-in: another name for the CoroutineScope holder (app.coroutinesinternal.ScopeHolder).
package scopes

typealias ScopeHolder = app.coroutinesinternal.ScopeHolder
