// Stand-in: another name for the holder of the application context (app.context.ContextHolder).
package storage

typealias ContextHolder = app.context.ContextHolder
