// Stand-in for Compose's FocusInvalidationManager: the three sets of nodes waiting for a focus pass.
package invalidation

class InvalidationQueue {
    val propertiesNodes = LinkedHashSet<Any?>()
    val targetNodes = LinkedHashSet<Any?>()
    val eventNodes = LinkedHashSet<Any?>()
}
