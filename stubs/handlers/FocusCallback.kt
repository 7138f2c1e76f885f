// Stand-in: another name for the focus search's onFound function type ((FocusTargetNode) -> Boolean).
package handlers

typealias FocusCallback = (focus.FocusNode) -> Any?
