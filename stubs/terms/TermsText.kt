// Stand-in for the payments SDK's mandate / terms text shown above a button.
package terms

data class TermsText(val text: String)
