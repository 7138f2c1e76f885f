package payments.ui.compose

/** The sheet's top bar: icon and description res ids, test-mode label, edit menu, enabled. */
data class TopBarState(
    val icon: Int,
    val contentDescription: Int,
    val showTestModeLabel: Boolean,
    val showEditMenu: Boolean,
    val editMenuLabel: Int,
    val isEnabled: Boolean,
)

object TopBarStateFactory
