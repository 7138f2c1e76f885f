// Stand-ins for the payments SDK's customer sheet: its view model (screen stack, actions), screen state and callbacks.
package customersheet

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CustomerSheetViewModel(@JvmField val application: Application, private val loadPaymentMethods: () -> List<String>) {
    val screenStack = MutableStateFlow<List<Any?>>(listOf(CustomerSheetState()))

    /**
     * Handles only back presses and selections, unlike the SDK's customer sheet view model, whose
     * actions also cover editing, removing methods and pressing the primary button.
     */
    fun handleAction(action: CustomerSheetAction) = when (action) {
        is CustomerSheetAction.BackPressed -> screenStack.update { it.dropLast(1) }
        is CustomerSheetAction.Select -> updateScreen { (it as CustomerSheetState).copy(selection = action.selection) }
    }

    // A string resource's name gives its text; any other text is kept as it is.
    fun resolveText(text: String?): Any? {
        val id = application.resources.getIdentifier(text ?: return null, "string", application.packageName)
        return if (id != 0) application.getString(id) else text
    }

    fun updateScreen(update: (Any?) -> Any?) = screenStack.update { it.dropLast(1) + listOf(update(it.last())) }

    fun refreshScreen() {
        val methods = loadPaymentMethods()
        screenStack.update { stack -> stack.map { if (it is CustomerSheetState) it.copy(savedPaymentMethods = methods) else it } }
    }
}

sealed class CustomerSheetAction {
    object BackPressed : CustomerSheetAction()
    data class Select(val selection: Any?) : CustomerSheetAction()
}

// Kind 2: a bank account was added, so the screen stops processing and offers its primary button.
class CustomerSheetCallback(private val viewModel: CustomerSheetViewModel, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(screen: Any?): Any? =
        (screen as CustomerSheetState).copy(isProcessing = false, primaryButtonVisible = true, errorMessage = null)
}

data class CustomerSheetState(
    val title: String? = null,
    val savedPaymentMethods: List<String>? = null,
    val selection: Any? = null,
    val primaryButtonLabel: String? = null,
    val mandateText: String? = null,
    val isLiveMode: Boolean = false,
    val isEditing: Boolean = false,
    val errorMessage: String? = null,
    val cbcEligibility: Any? = null,
    val primaryButtonVisible: Boolean = false,
    val bankAccountResult: Any? = null,
    val draftSelection: Any? = null,
    val isGooglePayEnabled: Boolean = false,
    val isProcessing: Boolean = false,
    val customPrimaryButton: Any? = null,
) {
    companion object {
        // copy$default: a set mask bit keeps the screen's own value at that position.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            s: CustomerSheetState, a0: String?, a1: List<String>?, a2: Any?, a3: String?, a4: String?, a5: Boolean, a6: Boolean,
            a7: String?, a8: Any?, a9: Boolean, a10: Any?, a11: Any?, a12: Boolean, a13: Boolean, a14: Any?, mask: Int,
        ): CustomerSheetState {
            fun on(i: Int) = mask and (1 shl i) == 0
            return CustomerSheetState(
                if (on(0)) a0 else s.title, if (on(1)) a1 else s.savedPaymentMethods, if (on(2)) a2 else s.selection,
                if (on(3)) a3 else s.primaryButtonLabel, if (on(4)) a4 else s.mandateText, if (on(5)) a5 else s.isLiveMode,
                if (on(6)) a6 else s.isEditing, if (on(7)) a7 else s.errorMessage, if (on(8)) a8 else s.cbcEligibility,
                if (on(9)) a9 else s.primaryButtonVisible, if (on(10)) a10 else s.bankAccountResult,
                if (on(11)) a11 else s.draftSelection, if (on(12)) a12 else s.isGooglePayEnabled,
                if (on(13)) a13 else s.isProcessing, if (on(14)) a14 else s.customPrimaryButton,
            )
        }
    }
}
