// Stand-in for Compose UI's Alignment and Modifier.composed (androidx.compose.ui): composed runs its factory
// at once, in the composition that builds the modifier.
package androidx.compose.ui

import androidx.compose.runtime.Composable

class Alignment private constructor(val name: String) {
    override fun toString() = name

    companion object {
        val TopStart = Alignment("TopStart")
        val Center = Alignment("Center")
        val CenterEnd = Alignment("CenterEnd")
    }
}

fun Modifier.composed(inspectorInfo: Any?, factory: @Composable Modifier.() -> Modifier): Modifier =
    this.then(Modifier.factory())
