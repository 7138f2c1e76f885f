// Kotlin's bound method references (AdaptedFunctionReference) as compiled for the step-up screen:
// kind 4 is FinancialConnectionsSheetNativeViewModel::onCloseFromErrorClick.
package references

import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel

class BoundMethodRef(
    val arity: Int, val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int, val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        4 -> (receiver as FinancialConnectionsSheetNativeViewModel).onCloseFromErrorClick(arg as Throwable)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
