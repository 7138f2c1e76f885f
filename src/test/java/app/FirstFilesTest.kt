/*
 * Checks small standalone pieces under the Robolectric runner. A subscription callback picks its
 * branch from an async result, and a forwarding callback unwraps a one-value tuple. Receiver-check
 * lambdas accept their own receiver type and throw ClassCastException for any other. The style
 * constants and the attribute id table hold their expected values. A UrlSuccess survives a Parcel
 * write and read with equal value and string form.
 */
package app

import android.os.Parcel
import android.view.View
import app.lambda.BranchSuspendLambda
import app.lambda.Fail
import app.lambda.ForwardingSuspendLambda
import app.lambda.Success
import app.lambda.Tuple1
import app.result2.UrlSuccess
import app.styles.AttrIds
import app.styles.DefaultStyle
import app.ui.callbacks.ReceiverCheckLambda
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FirstFilesTest {
    @Test
    fun subscriptionCallbacksPickTheBranchAndForwardTheTupleValue() = runBlocking {
        val seen = mutableListOf<Any?>()
        // The first lambda gets the success value and the second gets the failure's throwable; the
        // order of entries in seen records which one ran for each call.
        val branch = BranchSuspendLambda({ seen.add("ok $it") }, { seen.add("fail ${it.message}") })
        branch(Success(1))
        branch(Fail<Int>(IllegalStateException("boom")))
        // Loading matches neither branch, so it adds nothing, and the expected list ends up with
        // exactly three entries.
        branch(com.airbnb.mvrx.Loading<Int>())
        // A success without onSuccess runs nothing.
        BranchSuspendLambda(null, { seen.add("wrong") })(Success(2))
        // The tuple's single value, not the tuple itself, reaches the lambda, which gives "tuple
        // a".
        ForwardingSuspendLambda { seen.add("tuple $it") }(Tuple1("a"))
        assertEquals(listOf("ok 1", "fail boom", "tuple a"), seen)
    }

    @Test
    fun receiverChecksAcceptTheirTypeAndRejectOthers() {
        ReceiverCheckLambda.viewReceiver(View(RuntimeEnvironment.getApplication()))
        ReceiverCheckLambda.nullReceiverA(object : app.viewbinding.ViewBindingHolder {})
        ReceiverCheckLambda.semanticsReceiver(object : app.semantics.SemanticsNode {})
        // runCatching keeps the test running so the thrown cast failure can be inspected.
        val rejected = runCatching { ReceiverCheckLambda.layoutReceiver("not a scope") }
        assertTrue(rejected.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun styleValuesAndUrlSuccessParcelRoundTrip() {
        assertEquals(0, DefaultStyle.DEFAULT_VALUE)
        assertEquals(32, AttrIds.ATTR_IDS.size)
        // Equality with a sorted copy proves the 32 ids are in ascending order.
        assertEquals(AttrIds.ATTR_IDS.sorted(), AttrIds.ATTR_IDS.toList())
        val parcel = Parcel.obtain()
        parcel.writeParcelable(UrlSuccess("https://example.test/done"), 0)
        // Rewinding to 0 is required before reading; otherwise the read would start after the
        // written data.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<UrlSuccess>(UrlSuccess::class.java.classLoader)!!
        assertEquals(UrlSuccess("https://example.test/done"), back)
        assertEquals("Success(url=https://example.test/done)", back.toString())
    }
}
