// Stand-in for the Link account picker's reducer (kind 0): the clicked account becomes the selection.
package linkaccount

import com.stripe.android.financialconnections.model.x_2

class AccountSelectionUpdate(private val account: x_2, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = account.id
}
