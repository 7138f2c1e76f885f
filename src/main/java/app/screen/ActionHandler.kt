package app.screen

/** A semantics action; returns whether it was handled. */
typealias ActionHandler = () -> Boolean
