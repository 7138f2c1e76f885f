// Stand-in for Play services Wallet's IsReadyToPayRequest (its JSON).
package walletapi

class WalletRequest(@JvmField val json: String)
