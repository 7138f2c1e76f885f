// Stand-in: the shrunk code's name for a state property (KProperty1) that an async reducer reads.
package app.reflect

typealias StateLookup = kotlin.reflect.KProperty1<com.airbnb.mvrx.MavericksState, *>
