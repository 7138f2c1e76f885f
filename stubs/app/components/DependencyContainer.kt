// Stand-in for Firebase components' ComponentContainer, Qualified, Deferred and the restricted publisher.
package app.components

import app.events.EventPublisher
import app.inject.LazyProvider

interface DependencyContainer {
    fun instanceOf(type: Class<*>): Any? = instance(QualifiedType.of(type))
    fun instance(qualified: QualifiedType): Any?
    fun provider(qualified: QualifiedType): LazyProvider
    fun providerOf(type: Class<*>): LazyProvider = provider(QualifiedType.of(type))
    fun deferred(qualified: QualifiedType): DeferredValue
    fun deferredOf(type: Class<*>): DeferredValue = deferred(QualifiedType.of(type))
    fun instances(qualified: QualifiedType): Set<*>
    fun instancesProvider(qualified: QualifiedType): LazyProvider
}

data class QualifiedType(val type: Class<*>) {
    override fun toString(): String = type.name

    companion object {
        @JvmStatic
        fun of(type: Class<*>) = QualifiedType(type)
    }
}

interface DeferredValue

/** A publisher that may publish only the declared event types. */
class RestrictedPublisher(val allowedEvents: Set<*>, val delegate: EventPublisher) : EventPublisher
