// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package V6

open class f_2
