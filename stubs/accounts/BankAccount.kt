// Stand-in for the payments SDK's linked bank account.
package accounts

data class BankAccount(val bankName: String, val last4: String?)
