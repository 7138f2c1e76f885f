// Stand-in for Compose's UriHandler: opens a URL with an ACTION_VIEW intent from the given context (openUri is
// its other spelling).
package platform

import android.content.Context
import android.content.Intent
import android.net.Uri

class UrlOpener(private val context: Context) {
    fun open(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openUri(url: String) = open(url)
}
