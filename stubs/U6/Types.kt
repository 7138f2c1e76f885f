// Stand-ins for shrunk screen states that ComposeSlotContent hands to restart targets (types only).
package U6

open class c_2
open class f_2
open class g_2
