// Stand-in for Kotlin stdlib pieces under other names: EmptyCollection.instance (emptySet), Lookups.elementOrNull (singleOrNull).
package collectionkit

object EmptyCollection {
    @JvmField
    val instance: Set<Any?> = emptySet()
}

object Lookups {
    @JvmStatic
    fun elementOrNull(list: List<Any?>): Any? = list.singleOrNull()
}
