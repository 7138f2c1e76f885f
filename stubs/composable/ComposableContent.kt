// Stand-in name for a Compose content lambda (the same as composables.ComposableContent).
package composable

typealias ComposableContent = composables.ComposableContent
