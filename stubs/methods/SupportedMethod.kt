// Stand-in for the payments SDK's SupportedPaymentMethod: a method's code, name and icons.
package methods

import resolvable.ResolvableString

data class SupportedMethod(
    val code: String,
    val displayName: ResolvableString,
    val iconResource: Int,
    val lightThemeIconUrl: String? = null,
    val darkThemeIconUrl: String? = null
)
