// Stand-in for a shrunk merged () -> Unit lambda (only the kind called): 24 clears focus, then goes back.
package A8

class q_2(private val kind: Int, private val viewModel: K7.D_2, private val focusManager: f0.e_2) : () -> Unit {
    override fun invoke() {
        focusManager.a(true)
        viewModel.a()
    }
}
