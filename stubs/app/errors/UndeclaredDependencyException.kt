// Stand-in for Firebase components' DependencyException.
package app.errors

class UndeclaredDependencyException(message: String) : RuntimeException(message)
