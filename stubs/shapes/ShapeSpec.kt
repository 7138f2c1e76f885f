// Stand-in for a Compose Shape (shrunk name): a rounded shape with its corner size in dp.
package shapes

data class ShapeSpec(val cornerDp: Float)
