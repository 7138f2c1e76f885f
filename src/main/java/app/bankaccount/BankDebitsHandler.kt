package app.bankaccount

import financial.ConnectionsLauncher

/** Holds the bank-account collection launcher registered for [args] and the last result it delivered. */
class BankDebitsHandler(val args: Args) {
    class Args(val instantDebits: Boolean)

    var launcher: ConnectionsLauncher? = null
    var lastResult: Any? = null
        private set

    fun handleInstantDebitsResult(result: Any?) {
        lastResult = result
    }

    fun handleCollectBankAccountResult(result: Any?) {
        lastResult = result
    }

    // Called when the registering composition leaves: the launcher is unregistered and dropped.
    fun unregister() {
        launcher?.dismiss()
        launcher = null
    }
}

/** The bank-account form's navigation state, held by the registration's binding. */
interface BankNavigation
