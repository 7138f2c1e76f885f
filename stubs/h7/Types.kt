// Stand-ins for shrunk view-model types that ComposeSlotContent hands to restart targets (types only).
package h7

open class d_2
open class e_2
