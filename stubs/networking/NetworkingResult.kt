// Stand-in for the networking sign-up form's result (the phone number to save the accounts under).
package networking

data class NetworkingResult(val phone: String)
