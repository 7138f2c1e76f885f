// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package T0

open class p_2
