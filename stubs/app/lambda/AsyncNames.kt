// The program's shrunk names for Mavericks' Async family (com.airbnb.mvrx stand-in).
package app.lambda

typealias StateLookupResult = com.airbnb.mvrx.Async<*>
typealias Success<T> = com.airbnb.mvrx.Success<T>
typealias Fail<T> = com.airbnb.mvrx.Fail<T>
typealias Loading<T> = com.airbnb.mvrx.Loading<T>
typealias Async = com.airbnb.mvrx.Async<*>
