// Stand-in for a shrunk merged () -> Unit lambda (only the kind called): 2 calls the dialog's close callback.
package T8

class R1_2(private val onClose: Function0<*>, private val kind: Int) : () -> Unit {
    override fun invoke() { onClose() }
}
