// Stand-in for androidx.collection's MutableObjectIntMap, and ObjectVector (another name for vector.NodeVector).
package containers

class ObjectIntMap : LinkedHashMap<Any?, Int>()

typealias ObjectVector = vector.NodeVector
