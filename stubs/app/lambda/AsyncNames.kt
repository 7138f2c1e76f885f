// The program's shrunk names for Mavericks' Async family (com.airbnb.mavericks stand-in).
package app.lambda

typealias StateLookupResult = com.airbnb.mavericks.Async<*>
typealias Success<T> = com.airbnb.mavericks.Success<T>
typealias Fail<T> = com.airbnb.mavericks.Fail<T>
typealias Loading<T> = com.airbnb.mavericks.Loading<T>
typealias Async = com.airbnb.mavericks.Async<*>
typealias AsyncState = com.airbnb.mavericks.Fail<Any?>
