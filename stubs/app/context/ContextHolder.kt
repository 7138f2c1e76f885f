// Stand-in for transport-runtime's holder of the application context (also storage.ContextHolder).
package app.context

class ContextHolder(val context: Any)
