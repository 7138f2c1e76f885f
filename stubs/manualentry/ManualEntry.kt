// Stand-ins for the manual-entry state and its reducer: field 10 routing, 9 account, 8 account confirmation.
package manualentry

data class ManualEntryState(val routing: String? = null, val account: String? = null, val accountConfirm: String? = null)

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
