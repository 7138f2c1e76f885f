// Stand-in for Mavericks' Async result family (com.airbnb.mvrx): the state of an async call.
package com.airbnb.mvrx

sealed class Async<out T>(private val value: T?) {
    open operator fun invoke(): T? = value

    fun value(): T? = invoke()
}

object Uninitialized : Async<Nothing>(null)

data class Loading<out T>(private val value: T? = null) : Async<T>(value)

data class Success<out T>(val value: T) : Async<T>(value), viewmodel.LookupFound

data class Fail<out T>(val error: Throwable, private val value: T? = null) : Async<T>(value)
