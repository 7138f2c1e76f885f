package app.result2

import kotlinx.parcelize.Parcelize

/**
 * Success result carrying a URL.
 */
@Parcelize
data class UrlSuccess(val url: String) : UrlResult() {
    /**
     * Overrides the data-class default so the output reads Success(url=...).
     */
    override fun toString(): String = "Success(url=$url)"
}
