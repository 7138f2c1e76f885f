// Stand-in for AndroidX concurrent's AbstractResolvableFuture: a value set once by CAS, then listeners run.
package futures

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class BaseFuture {
    @Volatile @JvmField var value: Any? = null
    @JvmField val listeners = mutableListOf<Runnable>()

    class AtomicHelper {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(BaseFuture::class.java, Any::class.java, "value")
        fun casValue(future: BaseFuture, expect: Any?, update: Any?): Boolean = updater.compareAndSet(future, expect, update)
    }

    companion object {
        @JvmField val atomicHelper = AtomicHelper()

        /**
         * Only runs and clears the listeners, while AndroidX's complete also wakes waiting threads
         * and calls afterDone first.
         */
        @JvmStatic
        fun complete(future: BaseFuture) {
            val pending = synchronized(future.listeners) { future.listeners.toList().also { future.listeners.clear() } }
            pending.forEach { it.run() }
        }
    }
}

class FutureFailure(@JvmField val exception: Throwable)
