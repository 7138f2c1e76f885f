// Stand-in name for Compose's ComposableLambda.
package composable

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
