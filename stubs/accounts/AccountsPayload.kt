// Stand-in for the Financial Connections accounts payload: the accounts the backend listed.
package accounts

class AccountsPayload(private val items: List<Any?>) {
    fun accounts(): List<Any?> = items
}
