// Stand-in for a shrunk value type that ComposeSlotContent hands to a restart target (type only).
package L

open class M1_2
