// Stand-in for Compose foundation's lazy-grid types under shrunk names: b_2 GridCells, z_2 LazyGridSlots.
package D

class b_2(val count: Int)

class z_2(val sizes: IntArray, val positions: IntArray)
