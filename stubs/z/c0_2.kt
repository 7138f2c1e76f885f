// Stand-in for Compose foundation's ScrollScope (shrunk): a = scrollBy, giving the distance consumed.
package z

fun interface c0_2 {
    fun a(pixels: Float): Float
}
