/*
 * Runs `ForwardingLambda` on a `RuntimeComposer` with no Android host and dumps the nodes it
 * composes. Both calls pass 6 as their last argument, and the dump shows the flags each target
 * received: 7 for the first call and 3 for the second.
 */
package message

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.RuntimeComposer

class LinkRestartsTest {
    @Test
    fun forwardingLambdaRecomposesItsTargetWithBitZeroSetOnTheCaseFlags() {
        val composer = RuntimeComposer()
        composer.setContent {
            val c = currentComposer
            ForwardingLambda(true, false, Modifier.testTag("zero"), 4, 6)(c, 0)
            ForwardingLambda(true, Modifier.testTag("one"), false, 4, 6)(c, 0)
        }
        assertEquals(
            """
            Root
              h_2.m #zero first=true second=false changed=7
              N0_2.f #one first=true second=false changed=3

            """.trimIndent(),
            composer.tree()
        )
    }
}
