// Stand-in for a merged context lambda; kind 4 reads the stored publishable key (PaymentConfiguration's prefs).
package keys

import android.content.Context

class ContextLambda(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE).getString("key_publishable_key", null)
}
