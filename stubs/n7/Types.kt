// Stand-ins for shrunk value types that ComposeSlotContent hands to restart targets (types only).
package n7

open class N
open class c1_2
open class I1_2
open class z1_2
