// Stand-in for an inline-content composable, @Composable (alternateText: String) -> Unit.
package ui

fun interface ComposableContent {
    fun invoke(alternateText: String)
}
