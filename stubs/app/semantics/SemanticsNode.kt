// Stand-in for Compose's SemanticsPropertyReceiver under its shrunk names (semantics.SemanticsNode too).
package app.semantics

interface SemanticsNode
