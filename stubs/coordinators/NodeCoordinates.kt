// Stand-in for Compose's LayoutCoordinates (size is a packed IntSize).
package coordinators

class NodeCoordinates(val size: Long)
