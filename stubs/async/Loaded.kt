// Stand-in: the shrunk code's name for Mavericks' Success.
package async

typealias Loaded<T> = com.airbnb.mvrx.Success<T>
