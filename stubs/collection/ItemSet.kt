// Stand-in for androidx.collection.ArraySet.
package collection

class ItemSet : LinkedHashSet<Any?>()
