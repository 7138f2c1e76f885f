package app.payment.events

/** What the customer did on the payment-method list. */
sealed interface ViewAction

class MethodSelected(val code: String) : ViewAction

object TransitionRequested : ViewAction
