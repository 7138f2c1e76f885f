// Stand-in for the payments SDK's SavedPaymentMethodTab: a selectable tab of the given width (label, icon, badge);
// while editing, a remove badge (Removable) or a modify badge (Modifiable) takes the clicks instead of the tab.
package optionsui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import androidx.compose.ui.res.painterResource

enum class EditState { None, Removable, Modifiable }

object OptionTabs {
    @JvmStatic
    fun optionTab(
        width: Float, isSelected: Boolean, editState: EditState, isEnabled: Boolean, iconRes: Int, modifier: Modifier, iconTint: Any?,
        badgeRes: Int?, label: String, namedDescription: String?, description: String, shouldShowDefault: Boolean,
        onRemove: (() -> Unit)?, onModify: (() -> Unit)?, removeLabel: String?, summary: String?, onClick: () -> Unit,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val icon = painterResource(iconRes)
        val badge = badgeRes?.let { painterResource(it) }
        composer.emit("Tab", modifier, label, setup = {
            enabled = isEnabled
            attrs["width"] = width; attrs["icon"] = icon; attrs["selected"] = isSelected
            if (badge != null) attrs["badge"] = badge
            if (editState == EditState.None) this.onClick = onClick
            attrs["description"] = description
        }) {
            when (editState) {
                EditState.Removable -> composer.emit("RemoveBadge", text = removeLabel, setup = { enabled = isEnabled; this.onClick = onRemove })
                EditState.Modifiable -> composer.emit("ModifyBadge", text = summary, setup = { enabled = isEnabled; this.onClick = onModify })
                EditState.None -> {}
            }
        }
    }
}
