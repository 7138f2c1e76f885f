// Stand-ins for the manual-entry state (the Financial Connections ManualEntryState) and its reducer: field 10
// routing, 9 account, 8 account confirmation.
package manualentry

typealias ManualEntryState = com.stripe.android.financialconnections.features.manualentry.ManualEntryState

class EntryUpdate(private val value: String, private val field: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val s = state as ManualEntryState
        return when (field) {
            10 -> s.copy(routing = value)
            9 -> s.copy(account = value)
            else -> s.copy(accountConfirm = value)
        }
    }
}
