// Stand-in for the 3DS2 SDK's directory servers, by card network.
package threeds

enum class DirectoryServer(val serverName: String) {
    Visa("visa"),
    Mastercard("mastercard"),
    Amex("american_express"),
    Discover("discover"),
    CartesBancaires("cartes_bancaires"),
    Unknown("unknown"),
}
