// Stand-in for a node that knows its layout coordinates once placed.
package focusnodes

fun interface CoordinatesOwner {
    fun coordinates(): Any?
}
