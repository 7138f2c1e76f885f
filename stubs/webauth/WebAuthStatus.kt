// Stand-in for the bank-linking web auth flow's status.
package webauth

enum class WebAuthStatus { Success, Canceled, Failed }
