// Stand-in for the payments SDK's ApiRequest and its request options (the publishable key).
package com.stripe.android.core.networking

class ApiRequest {
    class Options(val apiKey: String)
}
