// Stand-in for Link's callback and its account state.
package linking

fun interface LinkCallback {
    fun invoke()
}

class LinkState(val email: String?)
