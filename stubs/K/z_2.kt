// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package K

open class z_2
