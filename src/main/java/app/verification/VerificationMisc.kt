/*
 * Names the single action the verification flow can ask for.
 */
package app.verification

enum class PaneAction { SELECT_PANE }
