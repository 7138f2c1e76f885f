// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package A8

open class e_2
