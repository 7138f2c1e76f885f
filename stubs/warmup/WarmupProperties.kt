// Stand-in for the warm-up screen's state property that Mavericks' execute writes the skip result into.
package warmup

import viewmodel.StateProperty

object WarmupProperties {
    @JvmField val skipLogin = StateProperty("skipLogin")
}
