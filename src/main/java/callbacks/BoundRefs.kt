// Kotlin's bound function references (FunctionReferenceImpl) as compiled for the step-up screen:
// kind 20 is LinkStepUpVerificationViewModel::onClickableTextClick.
package callbacks

import com.stripe.android.financialconnections.features.linkstepupverification.LinkStepUpVerificationViewModel

class BoundFunctionRef(
    val arity: Int, val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int, val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        20 -> (receiver as LinkStepUpVerificationViewModel).onClickableTextClick(arg as String)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
