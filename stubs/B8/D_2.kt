// Stand-in for the payments SDK's customer-sheet view model (shrunk): back and edit actions.
package B8

open class D_2 {
    val actions = ArrayList<String>()

    fun handleBackPressed() { actions.add("back") }

    fun toggleEditing() { actions.add("edit") }
}
