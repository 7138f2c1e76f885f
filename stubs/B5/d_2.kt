// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package B5

open class d_2
