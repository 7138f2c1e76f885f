// Stand-in for StripeException.create(throwable) under an R8-repackaged name.
package com.bumptech.glide

import exceptions.SdkException

object c_2 {
    @JvmStatic
    fun e(t: Throwable): SdkException = t as? SdkException ?: SdkException(t.message, t)
}
