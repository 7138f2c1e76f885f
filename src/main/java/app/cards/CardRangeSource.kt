package app.cards

import app.cards.model.CardRange
import app.flow.ValueFlow

/** Where the card form gets a number's account ranges from, and whether a fetch is running. */
interface CardRangeSource {
    fun loadingFlow(): ValueFlow<Boolean>

    suspend fun fetchRanges(input: PanInput): List<CardRange>?
}
