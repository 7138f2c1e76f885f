// Stand-in: another name for a state read with get() (holders.ValueHolder).
package app.lazystate

typealias ProvidedStateHolder = holders.ValueHolder
