/*
 * Records a Modifier, two Booleans and two Int masks so that one of two composables can be called
 * again with the same arguments; which one depends on the constructor overload used.
 */
package message

import R.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.N0_2
import kotlin.jvm.internal.Lambda

class ForwardingLambda private constructor(
    val caseId: Int,
    val flag1: Boolean,
    val modifier: Modifier,
    val flag2: Boolean,
    val changed: Int,
    val mask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Case 1 is chosen by passing modifier second. Its branch sets the lowest bit of changed
     * before calling N0_2.f and leaves mask as stored.
     */
    constructor(
        flag: Boolean,
        modifier: Modifier,
        flag2: Boolean,
        changed: Int,
        mask: Int
    ) : this(1, flag, modifier, flag2, changed, mask)

    /**
     * Case 0 is chosen by passing modifier third. Its branch instead sets the lowest bit of mask
     * and passes changed unchanged to n6.h_2.m.
     */
    constructor(
        flag: Boolean,
        flag2: Boolean,
        modifier: Modifier,
        changed: Int,
        mask: Int
    ) : this(0, flag, modifier, flag2, changed, mask)

    override fun invoke(composer: Composer, changedArg: Int) {
        when (caseId) {
            0 -> {
                val mask = z_2.U(this@ForwardingLambda.mask or 1)
                n6.h_2.m(this@ForwardingLambda.changed, mask, composer, modifier, flag1, flag2)
            }
            else -> {
                val changed = z_2.U(this@ForwardingLambda.changed or 1)
                N0_2.f(changed, this@ForwardingLambda.mask, composer, modifier, flag1, flag2)
            }
        }
    }
}
