// Stand-in for the payments SDK's APIConnectionException.create(e, url).
package failures

import exceptions.SdkException
import java.io.IOException

class ApiConnectionException(message: String, cause: Throwable) : SdkException(message, cause)

object ConnectionErrors {
    @JvmStatic
    fun create(e: IOException, url: String?): ApiConnectionException =
        ApiConnectionException("IOException during API request to " + (url ?: "the API") + ": " + e.message, e)
}
