package app.dispatch

/** The action kind 0 sends when no other is given. */
object DefaultDispatchAction
