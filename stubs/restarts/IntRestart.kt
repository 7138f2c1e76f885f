// Shrunk name of the restart lambda message.RecomposeLambda (UiUtils registers kinds 17 and 18 under it).
package restarts

typealias IntRestart = message.RecomposeLambda
