// Stand-in for the payments SDK's customer sheet types (shrunk): f0_2 the view model, l0_2 the sheet state
// (e test mode, f update requested, d() Link enabled, a/b/c the card-brand-choice inputs, d the mode), h0_2 a form
// screen's state.
package H6

interface f0_2 {
    fun handleViewAction(action: Any?)
    fun providePaymentMethodName(code: String?): String
}

open class l0_2(
    private val testMode: Boolean, private val updateRequested: Boolean, private val linkEnabled: Boolean,
    private val cbcEligible: Boolean, private val brands: Int, private val cbcEnabled: Boolean, @JvmField val d: o8.Mode,
) {
    fun e() = testMode
    fun f() = updateRequested
    fun d() = linkEnabled
    fun a() = cbcEligible
    fun b() = brands
    fun c() = cbcEnabled
}

class h0_2(
    @JvmField val n: String?, @JvmField val h: Any?, @JvmField val g: String?, @JvmField val j: Any?,
    @JvmField val k: String?, @JvmField val l_2: Any?,
)
