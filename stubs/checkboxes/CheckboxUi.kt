// Stand-in for the payments SDK's same-as-shipping checkbox: clicking toggles the controller.
package checkboxes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.emit
import elements.SameAsShippingController

object CheckboxUi {
    @Composable
    fun SameAsShipping(controller: SameAsShippingController) {
        val checked = controller.checked.collectAsState().value
        currentComposer.emit("Checkbox", text = "Same as shipping", setup = {
            attrs["checked"] = checked
            onClick = { controller.checked.value = !checked }
        })
    }
}
