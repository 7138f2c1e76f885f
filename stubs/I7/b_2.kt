// Stand-in for a shrunk option-group state: e is its selection state.
package I7

class b_2(@JvmField val e: Any?)
