// Stand-in for Compose's snapshot apply observer (a function-typed observer).
package functions

interface ApplyObserver
