// Shrunk name of Compose UI's ComposeUiNode constructor and setters (nodes.UiNodeOps).
package node

typealias NodeOps = nodes.UiNodeOps
