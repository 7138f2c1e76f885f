// Stand-in for a shrunk holder of payments-SDK composables: the payment element (method tabs and form), account
// details, address and phone elements, the save-to-Link verification body, the parent view model lookup.
package ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emit
import app.util.FieldIdentifier
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.google.android.gms.common.api.SaveToLinkVerificationBody
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.uicore.elements.PhoneNumberController
import elements.AddressController
import formargs.FormArguments
import formmodel.FormFieldValues
import linking.LinkCallback
import linking.LinkState
import methods.SupportedMethod
import usbank.UsBankAccountFormArgs
import usbank.UsBankAccountViewModel

object SheetUi {
    val secondaryButtonType: Any = "Secondary"

    val LocalParentViewModel = staticCompositionLocalOf<FinancialConnectionsSheetNativeViewModel?> { null }

    @Composable
    fun AccountDetails(isProcessing: Boolean, showDialog: MutableState<Boolean>, icon: Int?, bankName: String, last4: String?) {
        val c = currentComposer
        c.emit("Row", setup = { attrs["icon"] = icon }) {
            c.emit("Text", text = if (last4 == null) bankName else "$bankName ••••$last4")
            c.emit("Button", text = "Remove", setup = { enabled = !isProcessing; onClick = { showDialog.value = true } })
        }
    }

    /** Method tabs, then the selected method's fields; the empty form reports no values (incomplete). */
    @Composable
    fun PaymentElement(
        enabled: Boolean,
        methods: List<SupportedMethod>,
        code: String,
        elements: List<FieldIdentifier>,
        linkState: LinkState?,
        linkHandler: LinkCallback?,
        onSelect: (SupportedMethod) -> Unit,
        onLinkSignUp: (Any?) -> Unit,
        formArgs: FormArguments,
        usBankArgs: UsBankAccountFormArgs,
        onValues: (FormFieldValues?) -> Unit,
        modifier: Modifier,
        onInteraction: () -> Unit
    ) {
        val c = currentComposer
        c.emit("PaymentElement", modifier) {
            c.emit("Row") {
                for (method in methods) {
                    c.emit("Tab", text = method.code, setup = {
                        this.enabled = enabled
                        attrs["selected"] = method.code == code
                        onClick = { onSelect(method) }
                    })
                }
            }
            c.emit("Form", text = formArgs.paymentMethodCode) {
                for (field in elements) {
                    c.emit("TextField", text = field.key, setup = { this.enabled = enabled; onClick = onInteraction })
                }
                if (linkState != null) c.emit("Link", text = linkState.email, setup = { onClick = { onLinkSignUp(linkState) } })
            }
        }
        LaunchedEffect(code) { onValues(null) }
    }

    @Composable
    fun AddressElement(enabled: Boolean, controller: AddressController, lastTextFieldIdentifier: FieldIdentifier?) {
        // Only line1 is collected and shown here, while the payments SDK's address element renders
        // each of its controller's fields.
        val line1 = controller.line1.collectAsState().value
        currentComposer.emit("Address", text = line1, setup = { this.enabled = enabled; attrs["last"] = lastTextFieldIdentifier?.key })
    }

    @Composable
    fun PhoneNumberElement(enabled: Boolean, controller: PhoneNumberController, imeAction: Int) {
        val value = controller.fieldValue.collectAsState().value
        currentComposer.emit("PhoneField", text = value, setup = { this.enabled = enabled; attrs["imeAction"] = imeAction })
    }

    @Composable
    fun SaveToLinkVerificationContent(
        state: NetworkingSaveToLinkVerificationState,
        scrollState: ScrollState,
        onSkipClick: () -> Unit,
        onCloseFromErrorClick: (Throwable) -> Unit
    ) {
        when (val payload = state.payload) {
            is Success -> SaveToLinkVerificationBody(state.confirmVerification, scrollState, payload.value, onSkipClick)
            is Fail -> currentComposer.emit("Error", text = payload.error.message, setup = { onClick = { onCloseFromErrorClick(payload.error) } })
            else -> currentComposer.emit("Loading")
        }
    }

    /**
     * Without a provided view model, each call site remembers a fresh instance, while the SDK
     * returns the activity's shared view model.
     */
    @Composable
    fun parentViewModel(): FinancialConnectionsSheetNativeViewModel =
        LocalParentViewModel.current ?: remember { FinancialConnectionsSheetNativeViewModel() }

    // The stand-in host has no result callbacks for the form to emit to.
    @Composable
    fun UsBankAccountEmitters(viewModel: UsBankAccountViewModel, args: UsBankAccountFormArgs) {
    }
}
