package app.payment.ui

import androidx.lifecycle.SavedStateHandle
import app.elements.FormField
import app.payment.metadata.SheetMetadata
import app.util.FieldIdentifier
import formargs.BillingCollection
import formargs.FormArguments
import formmodel.FormFieldValues
import java.util.concurrent.atomic.AtomicReference
import linking.LinkCallback
import linking.LinkState
import methods.SupportedMethod
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import payments.custom.CustomButtonState
import payments.selection.PaymentDetails
import payments.selection.PaymentSelection
import payments.ui.compose.CardFieldState
import payments.ui.screen.ScreenState

/**
 * The payment sheet's view model: its screen, selection, primary button and event flows.
 * primaryButton is the default button state (built by ViewStateHolder kind 0).
 */
open class SheetViewModel(
    initialScreen: ScreenState,
    private val primaryButton: StateFlow<CardFieldState?>,
    val savedState: SavedStateHandle = SavedStateHandle(),
) {
    val currentScreen = MutableStateFlow(initialScreen)
    val selection = MutableStateFlow<PaymentSelection?>(null)
    val availableCodes = MutableStateFlow<List<String>>(emptyList())
    val selectedCode = MutableStateFlow<String?>(null)
    val processing = MutableStateFlow(false)
    val editing = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)
    val customPrimaryButtonUiState = MutableStateFlow<CustomButtonState?>(null)
    val customPrimaryButtonState = AtomicReference<CardFieldState?>(null)
    val detailsHandler = DetailsHandler()
    val editHandler = EditHandler()
    // A payment result: the intent id, or the failure.
    val resultEvents = MutableSharedFlow<Result<String>>(extraBufferCapacity = 8)
    val confirmEvents = MutableSharedFlow<PaymentSelection>(extraBufferCapacity = 8)
    val metadata = MutableStateFlow<SheetMetadata?>(null)

    // The add-payment-method form: methods offered, billing collection, Link (fields come from metadata).
    var supportedPaymentMethods: List<SupportedMethod> = emptyList()
    var billingCollection = BillingCollection()
    var isPaymentFlow = true
    var linkHandler: LinkCallback? = null
    val linkState = MutableStateFlow<LinkState?>(null)
    val linkSignUpState = MutableStateFlow<Any?>(null)
    // The form values last reported, with the code they were reported under.
    val formValues = MutableStateFlow<Pair<String, FormFieldValues?>?>(null)
    val interactedCodes = LinkedHashSet<String>()

    val initialPaymentMethodCode: String
        get() = selectedCode.value ?: supportedPaymentMethods.firstOrNull()?.code ?: "card"

    fun createFormArguments(code: String) = FormArguments(code, billingCollection)

    fun formElementsFor(code: String): List<FieldIdentifier> = formElementsForCode(code).mapNotNull { it.identifier }

    // A new selection clears the error shown for the previous one.
    fun onSelectionChanged() {
        error.value = null
    }

    fun onLinkSignUpStateUpdated(state: Any?) {
        linkSignUpState.value = state
    }

    fun onFormFieldValuesChanged(values: FormFieldValues?, code: String) {
        formValues.value = code to values
    }

    fun reportFieldInteraction(code: String) {
        interactedCodes.add(code)
    }

    fun primaryButtonState(): StateFlow<CardFieldState?> = primaryButton

    fun currentSelection(): PaymentSelection? = selection.value

    fun selectCode(code: String?) {
        selectedCode.value = code
    }

    fun formElementsForCode(code: String): List<FormField> = metadata.value?.formElements?.get(code).orEmpty()

    fun transitionTo(screen: ScreenState) {
        currentScreen.value = screen
    }

    /** Asks to confirm the current selection; nothing happens without one. */
    fun checkout() {
        selection.value?.let { confirmEvents.tryEmit(it) }
    }

    fun onConfirm(selection: PaymentSelection) {
        error.value = null
        processing.value = true
    }

    fun onResult(result: Result<*>) {
        processing.value = false
        error.value = result.exceptionOrNull()?.let { it.message ?: it.toString() }
    }

    fun onEdit(isEditing: Boolean) {
        editing.value = isEditing
    }

    class DetailsHandler {
        val details = MutableStateFlow<PaymentDetails?>(null)
    }

    class EditHandler {
        // true when editing starts, false when it ends
        val events = MutableSharedFlow<Boolean>(extraBufferCapacity = 8)
    }
}
