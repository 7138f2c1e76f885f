// Stand-in: another name for Compose's DelegatingNode (node.DelegatingModifierNode).
package tree

typealias DelegateHolder = node.DelegatingModifierNode
