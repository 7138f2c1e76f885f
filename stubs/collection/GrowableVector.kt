// Stand-in: another name for Compose's MutableVector (vector.NodeVector).
package collection

typealias GrowableVector = vector.NodeVector
