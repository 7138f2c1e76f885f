// Mavericks' Loading under the name DispatchLambda2 uses.
package loading

typealias PendingResult = com.airbnb.mvrx.Loading<*>
