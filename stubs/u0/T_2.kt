// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package u0

open class T_2
