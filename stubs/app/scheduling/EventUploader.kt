// Stand-in for Google transport-runtime's Uploader and WorkScheduler (only built and handed on here).
package app.scheduling

import android.content.Context
import app.persistence.EventQueueStore
import app.persistence.MetricsStore
import app.registry.BackendLookup
import app.sync.SyncGuard
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.e_2
import java.util.concurrent.Executor

class TaskScheduler

/**
 * Only keeps its constructor arguments, with no upload logic, unlike transport-runtime's Uploader,
 * which uploads pending events to their backends.
 */
class EventUploader(
    val context: Context,
    val backends: BackendLookup,
    val eventStore: EventQueueStore,
    val scheduler: TaskScheduler,
    val executor: Executor,
    val guard: SyncGuard,
    val wallClock: e_2,
    val uptimeClock: d_2,
    val metricsStore: MetricsStore,
)
