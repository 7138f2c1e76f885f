// Stand-in for the payments SDK's CVC recollection types (shrunk): t_2 the screen state (a last four, b card
// brand), s_2 the view model.
package t8

class t_2(@JvmField val a: String, @JvmField val b: String)

open class s_2 {
    val actions = ArrayList<Any?>()

    fun handleViewAction(action: Any?) { actions.add(action) }
}
