// Stand-in for the payments backend's card-metadata endpoint: answers a BIN with the account ranges it was
// given that cover it; a blank publishable key is refused.
package app.network

import app.cards.PanInput
import app.cards.model.CardRange
import com.stripe.android.core.networking.ApiRequest

class CardMetadata(val bin: String, val ranges: List<CardRange>)

class CardMetadataService(private val ranges: List<CardRange>) {
    suspend fun fetchCardMetadata(bin: String, options: ApiRequest.Options): Result<CardMetadata> =
        if (options.apiKey.isBlank()) {
            Result.failure(IllegalArgumentException("Invalid API key"))
        } else {
            Result.success(CardMetadata(bin, ranges.filter { it.binRange.matches(PanInput(bin)) }))
        }
}
