// Stand-in for Play services' Status: a status code and optional message.
package com.google.android.gms.common.api

class Status(val statusCode: Int, val statusMessage: String?) {
    override fun toString() = "Status{statusCode=$statusCode, statusMessage=$statusMessage}"
}
