// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package t2

open class b_2
