// Stand-ins for Compose lazy-layout prefetch: requests queued on a scheduler posted once to its view, which drains them.
package prefetch

import android.view.View

interface PrefetchHandle

class EmptyPrefetchHandle private constructor() : PrefetchHandle {
    companion object {
        @JvmField val INSTANCE = EmptyPrefetchHandle()
    }
}

class PrefetchRequest(@JvmField val delayMs: Int, @JvmField val priority: Long) : PrefetchHandle

class PrefetchScheduler(@JvmField val view: View) : Runnable {
    @JvmField val requests = mutableListOf<PrefetchHandle>()
    @JvmField var scheduled = false

    override fun run() {
        requests.clear()
        scheduled = false
    }
}
