// Stand-in for the Financial Connections partner account model.
package accounts

data class AccountItem(val id: String)
