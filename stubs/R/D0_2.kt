// Shrunk name of Compose's SkippableUpdater.
package R

typealias D0_2 = runtime.BackgroundModifier
