// Stand-in for the image loader's execution context (only passed along here).
package app.context

class ExecutionContext
