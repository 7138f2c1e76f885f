// Stand-in for a shrunk merged () -> Unit lambda (only the kind called): 4 clears focus and sends a back press.
package e0

class b_2(private val kind: Int, private val focusManager: f0.e_2, private val data: Y6.n_2) : () -> Unit {
    val presses = ArrayList<Y6.n_2>()

    override fun invoke() {
        focusManager.a(true)
        presses.add(data)
    }
}
