// Stand-in for a Compose content lambda, @Composable () -> Unit, in decompiled form (a ComposableLambda is one too).
package composables

typealias ComposableContent = (androidx.compose.runtime.Composer, Int) -> Any?
