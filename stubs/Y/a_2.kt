// Shrunk name of Compose's ComposableLambda.
package Y

typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
