// The beyond-bounds block of the 2-D focus search (a merged lambda, kind 1): once more items are laid out, the
// children are searched again.
package focus

class SearchRetry(
    private val node: FocusNode,
    private val focusedItem: FocusNode,
    private val direction: Int,
    private val onFound: (FocusNode) -> Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = app.util.ComposeViewUtils.searchChildren(node, focusedItem, direction, onFound)
}
