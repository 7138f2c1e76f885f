// Stand-in for the payments SDK's CollectBankAccount contract (kind 1: the bank-account collection contract).
package app.contracts

class CollectionResultContract(val kind: Int)
