// Stand-in for transport-runtime's holder of the application context.
package app.context

class ContextHolder(val context: Any)
