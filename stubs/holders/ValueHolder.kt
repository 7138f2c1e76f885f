// Stand-in: another name for a state read through a provider lambda (app.lazystate.ProvidedStateHolder).
package holders

typealias ValueHolder = app.lazystate.ProvidedStateHolder
