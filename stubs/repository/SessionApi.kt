// Stand-in for the Financial Connections repository call that creates an auth session (backend host).
package repository

import com.stripe.android.core.networking.ApiRequest

interface SessionApi {
    suspend fun createSession(screen: String?, options: ApiRequest.Options, arguments: Any): Any?
}
