// Stand-in for a Compose content lambda, @Composable () -> Unit, in decompiled form.
package composables

typealias ComposableContent = (androidx.compose.runtime.Composer, Int) -> Unit
