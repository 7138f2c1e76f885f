// Stand-in for a shrunk pane state handed to a back callback.
package Y6

data class n_2(val pane: String)
