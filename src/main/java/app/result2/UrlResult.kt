package app.result2

import android.os.Parcelable

/**
 * Result of a flow that ends on a URL.
 */
sealed class UrlResult : Parcelable
