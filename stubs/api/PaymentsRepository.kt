// Stand-in for the payments SDK's repository: the payments backend's bank-session and verification calls.
package api

import com.stripe.android.core.networking.ApiRequest
import model.BankAccountSessionParams
import model.VerificationParams

interface PaymentsRepository {
    suspend fun createBankAccountSession(params: BankAccountSessionParams, options: ApiRequest.Options): Result<Any?>
    suspend fun verifyPaymentIntent(intentId: String, params: VerificationParams, options: ApiRequest.Options): Result<Any?>
    suspend fun verifySetupIntent(intentId: String, params: VerificationParams, options: ApiRequest.Options): Result<Any?>
}
