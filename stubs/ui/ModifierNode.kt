// Stand-in: another name for Compose's Modifier.Node (modifier.ModifierNode).
package ui

typealias ModifierNode = modifier.ModifierNode
