// Stand-in for the account picker's click action (kind 3): toggles the account when several may be picked, else picks it alone.
package pickers

import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.model.x_2
import viewmodel.BaseViewModel

class PickerAction(@JvmField val kind: Int, private val viewModel: BaseViewModel, private val account: x_2) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        val selected = state as Set<String>
        val next = when {
            !(viewModel as AccountPickerViewModel).multiSelect -> setOf(account.id)
            account.id in selected -> selected - account.id
            else -> selected + account.id
        }
        viewModel.setState { next }
        return Unit
    }
}
