// Stand-in for the payments SDK's CreateFinancialConnectionsSessionParams.
package model

data class BankAccountSessionParams(val clientSecret: String?, val customerName: String?, val customerEmail: String?, val amount: Int?, val currency: String?)
