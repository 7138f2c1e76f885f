// Stand-in: other names for Compose's DelegatingNode and node-tree helpers (node.*).
package tree

typealias DelegateHolder = node.DelegatingModifierNode
typealias NodeTraversal = node.NodeTraversal
