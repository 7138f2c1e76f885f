// Stand-in for the payments SDK's ConfirmSetupIntentParams.
package model

class SetupIntentParams(
    @JvmField val clientSecret: String?,
    @JvmField val returnUrl: String?,
    @JvmField val details: SetupIntentDetails,
    @JvmField val mandateId: String?,
    @JvmField val productUsage: Set<String>?,
)
