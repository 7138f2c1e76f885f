// The shrunk name of app.semantics.SemanticsNode (Compose SemanticsPropertyReceiver stand-in).
package semantics

typealias SemanticsNode = app.semantics.SemanticsNode
