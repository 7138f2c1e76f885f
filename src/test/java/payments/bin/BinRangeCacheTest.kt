/*
 * Tests one class that acts as a card-range cache, a dependency container, an uploader factory, a
 * payment-method interactor or a connectivity watcher, depending on how it is built. Each test
 * fills the same generic fields (service, options, store, analyticsExecutor, analyticsFactory,
 * loadingState, state) with what that role needs, then drives it through the role's own call. The
 * range test collects the loading flow while it fetches, then reads back the SharedPreferences the
 * store wrote. The other tests mostly use assertSame, to show that the objects handed in are the
 * ones that come back out.
 */
package payments.bin

import android.content.Context
import app.analytics.AnalyticsSender
import app.async.WorkQueue
import app.cards.PanInput
import app.cards.model.BinRange
import app.cards.model.CardRange
import app.components.DeferredValue
import app.components.DependencyContainer
import app.components.QualifiedType
import app.components.RestrictedPublisher
import app.context.ContextHolder
import app.elements.FormField
import app.errors.UndeclaredDependencyException
import app.events.EventPublisher
import app.inject.LazyProvider
import app.network.AnalyticsEventFactory
import app.network.CardMetadataService
import app.payment.events.MethodSelected
import app.payment.events.TransitionRequested
import app.payment.metadata.SheetMetadata
import app.payment.ui.SheetViewModel
import app.persistence.EventQueueStore
import app.persistence.MetricsStore
import app.provide.InstanceProvider
import app.registry.BackendLookup
import app.registry.RangeStore
import app.rpc.ChannelHandle
import app.rpc.RpcChannel
import app.rpc.callbacks.ChannelCallback
import app.rpc.state.ChannelState
import app.scheduling.EventUploader
import app.scheduling.TaskScheduler
import app.sync.SyncGuard
import app.tasks.TaskHandle
import com.stripe.android.core.networking.ApiRequest
import formmodel.FormFieldValues
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import params.CardBrand
import payments.ui.compose.CardFieldState
import payments.ui.screen.ScreenState

// Robolectric: the range store writes SharedPreferences, and the uploader takes a Context.
@RunWith(RobolectricTestRunner::class)
class BinRangeCacheTest {
    /**
     * The Robolectric application context backs the preferences file in the first test and is the
     * context the uploader must carry in the third.
     */
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun fetchRangesStoresRangesAndReportsANumberNoRangeMatches() = runBlocking {
        // Opening the same file the store is given lets the test inspect what fetchRanges
        // persisted.
        val prefs = context.getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", 0)
        val analytics = AnalyticsSender()
        // Both Visa ranges sit under prefix 424242, with a gap between them: 4242424242424242 is
        // above 4242424239999999 and below 4242424250000000, so no range covers it.
        val cache = BinRangeCache().apply {
            service = CardMetadataService(
                listOf(
                    CardRange(BinRange("4242420000000000", "4242424239999999"), 16, CardBrand.Visa, "GB"),
                    CardRange(BinRange("4242424250000000", "4242429999999999"), 16, CardBrand.Visa, "US"),
                    CardRange(BinRange("5100000000000000", "5199999999999999"), 16, CardBrand.MasterCard, "US"),
                )
            )
            options = ApiRequest.Options("pk_test")
            store = RangeStore(lazy { prefs })
            analyticsExecutor = analytics
            analyticsFactory = AnalyticsEventFactory("pk_test")
            loadingState = MutableStateFlow(false)
        }
        val loading = ArrayList<Boolean>()
        // The Unconfined collector runs at once on each emission in this thread, so every loading
        // value is recorded before the next assertion runs.
        val watcher = launch(Dispatchers.Unconfined) { cache.loadingFlow().toList(loading) }

        // "4242 4" yields five digits, too few to look up, so the result is null and no loading
        // cycle starts, as the three-value list below confirms.
        assertNull(cache.fetchRanges(PanInput("4242 4")))
        // The full number fetches prefix 424242, and both of its ranges come back in service order
        // (GB, then US), although neither contains this number.
        val ranges = cache.fetchRanges(PanInput("4242 4242 4242 4242"))!!
        assertEquals(listOf("GB", "US"), ranges.map { it.country })
        // Only the second call toggled the flag: the initial false, true during the fetch, then
        // false again.
        assertEquals(listOf(false, true, false), loading)
        // Ranges are kept as a string set of JSON objects under the prefix's key; a set has no
        // order, so the lows are compared as a set, and stored[0] works because both entries share
        // brand and length.
        val stored = prefs.getStringSet(RangeStore.keyFor("424242"), null)!!.map { JSONObject(it) }
        assertEquals(setOf("4242420000000000", "4242424250000000"), stored.map { it.getString("account_range_low") }.toSet())
        assertEquals("visa", stored[0].getString("brand"))
        assertEquals(16, stored[0].getInt("pan_length"))
        // The one event comes from the full 16-digit number landing in the gap between its two
        // returned ranges.
        assertEquals(listOf("card_metadata_missing_range"), analytics.sent.map { it.params["event"] })

        // A number inside a range, or too short to be complete, is not reported.
        cache.fetchRanges(PanInput("4242420000000001"))
        // 4242420000000001 lies inside the GB range, and this 11-digit number counts as
        // incomplete, so the count stays at one.
        cache.fetchRanges(PanInput("42424242424"))
        assertEquals(1, analytics.sent.size)

        // The backend refuses a blank key: null, the loading flag off again, nothing stored.
        cache.options = ApiRequest.Options("")
        // Prefix 510510 falls inside the MasterCard range the service holds, yet the blank key
        // still gives null.
        assertNull(cache.fetchRanges(PanInput("5105105105105100")))
        assertEquals(false, cache.loadingFlow().value)
        assertNull(prefs.getStringSet(RangeStore.keyFor("510510"), null))
        // A StateFlow never completes, so toList would keep runBlocking waiting forever unless the
        // collector is cancelled.
        watcher.cancel()
    }

    @Test
    fun containerAnswersDeclaredTypesOnlyAndRestrictsThePublisher() {
        val publisher = object : EventPublisher {}
        val deferred = object : DeferredValue {}
        val provider = LazyProvider { "lazy" }
        val delegate = object : DependencyContainer {
            // The delegate answers EventPublisher with the publisher and every other type with
            // "instance", so each assertion shows which branch was taken.
            override fun instance(qualified: QualifiedType): Any? = if (qualified.type == EventPublisher::class.java) publisher else "instance"
            override fun provider(qualified: QualifiedType): LazyProvider = provider
            override fun deferred(qualified: QualifiedType) = deferred
            override fun instances(qualified: QualifiedType) = setOf("a", "b")
            override fun instancesProvider(qualified: QualifiedType): LazyProvider = provider
        }
        val string = QualifiedType.of(String::class.java)
        val events = setOf("Event")
        // Each set declares only String, except service, which also declares EventPublisher;
        // loadingState holds the events the restricted publisher will allow.
        val cache = BinRangeCache().apply {
            service = setOf(string, QualifiedType.of(EventPublisher::class.java))
            options = setOf(string)
            store = setOf(string)
            analyticsExecutor = setOf(string)
            analyticsFactory = setOf(string)
            loadingState = events
            state = delegate
        }

        assertEquals("instance", cache.instanceOf(String::class.java))
        assertEquals("instance", cache.instance(string))
        assertSame(provider, cache.providerOf(String::class.java))
        assertSame(deferred, cache.deferredOf(String::class.java))
        assertEquals(setOf("a", "b"), cache.instances(string))
        assertSame(provider, cache.instancesProvider(string))
        // A declared EventPublisher is not returned bare: it comes back wrapped in a
        // RestrictedPublisher limited to the events set.
        val restricted = cache.instanceOf(EventPublisher::class.java) as RestrictedPublisher
        assertSame(publisher, restricted.delegate)
        assertSame(events, restricted.allowedEvents)

        // Int is declared in no set, so the lookup throws; the message names the lookup kind and
        // the Java type, which is int for Kotlin's Int.
        val error = assertThrows(UndeclaredDependencyException::class.java) { cache.deferredOf(Int::class.java) }
        assertEquals("Attempting to request an undeclared dependency Deferred<int>.", error.message)
        assertThrows(UndeclaredDependencyException::class.java) { cache.instancesProvider(QualifiedType.of(Int::class.java)) }
    }

    @Test
    fun uploaderFactoryBuildsANewUploaderFromTheProvidersEachTime() {
        val backends = BackendLookup()
        val scheduler = TaskScheduler()
        val executor = Executor { it.run() }
        val guard = SyncGuard()
        val metrics = MetricsStore()
        val factory = BinRangeCache().apply {
            service = ContextHolder(context)
            options = InstanceProvider { backends }
            // This provider builds a fresh EventQueueStore on each call, which is why the two
            // uploaders below hold different stores.
            store = InstanceProvider { EventQueueStore() }
            // The scheduler arrives through a handle on an already-completed future, so it is
            // available at once.
            analyticsExecutor = TaskHandle(CompletableFuture.completedFuture(scheduler))
            analyticsFactory = InstanceProvider { executor }
            loadingState = InstanceProvider { guard }
            state = InstanceProvider { metrics }
        }

        val first = factory.get() as EventUploader
        val second = factory.get() as EventUploader
        assertSame(context, first.context)
        assertSame(backends, first.backends)
        assertSame(scheduler, first.scheduler)
        assertSame(executor, first.executor)
        assertSame(guard, first.guard)
        assertSame(metrics, first.metricsStore)
        assertEquals(0, first.wallClock.kind)
        // get() builds a new uploader on every call instead of caching one, while the shared
        // dependencies stay the same instances.
        assertNotSame(first, second)
        assertNotSame(first.eventStore, second.eventStore)
    }

    @Test
    fun formInteractorSelectsMethodsWithoutInputAndOpensFormsOtherwise() {
        val vm = SheetViewModel(ScreenState.SavedMethods, MutableStateFlow<CardFieldState?>(null))
        // A linkedMapOf keeps the method order; card's one field is built with true and cashapp's
        // with false, and only card then opens a form.
        vm.metadata.value = SheetMetadata(
            linkedMapOf(
                "card" to listOf(FormField(true)),
                "cashapp" to listOf(FormField(false)),
                "link" to emptyList(),
            )
        )
        val interactor = BinRangeCache(vm)

        // A method that needs no input is selected at once: its code, paired with empty values,
        // becomes the form values, and the screen does not change.
        interactor.handleAction(MethodSelected("cashapp"))
        assertEquals("cashapp" to FormFieldValues(), vm.formValues.value)
        assertEquals(ScreenState.SavedMethods, vm.currentScreen.value)

        interactor.handleAction(MethodSelected("card"))
        assertEquals("card", vm.selectedCode.value)
        assertEquals(ScreenState.PaymentForm, vm.currentScreen.value)
        // "link" always opens a form, even without fields.
        vm.transitionTo(ScreenState.SavedMethods)
        interactor.handleAction(MethodSelected("link"))
        assertEquals(ScreenState.PaymentForm, vm.currentScreen.value)

        interactor.handleAction(TransitionRequested)
        assertEquals(ScreenState.ManageSaved, vm.currentScreen.value)

        // The interactor rejects a view model that is still in the Loading screen.
        assertThrows(IllegalArgumentException::class.java) {
            BinRangeCache(SheetViewModel(ScreenState.Loading, MutableStateFlow<CardFieldState?>(null)))
        }
    }

    @Test
    fun connectivityWatcherArmsATimerWhileConnectingAndWatchesEachChange() {
        // With removeOnCancelPolicy, a cancelled timer leaves the queue at once, so the
        // empty-queue checks can see cancellation.
        val executor = ScheduledThreadPoolExecutor(1).apply { removeOnCancelPolicy = true }
        val channel = RpcChannel(ChannelState.CONNECTING)
        val handle = ChannelHandle(channel)
        val watcher = BinRangeCache().apply { store = WorkQueue(executor) }

        // The channel starts in CONNECTING, so watching it schedules exactly one timer on the
        // executor.
        watcher.watchConnectivity(handle)
        val timer = executor.queue.single() as ScheduledFuture<*>
        // The range allows for time passing between scheduling and this read.
        assertTrue(timer.getDelay(TimeUnit.MILLISECONDS) in 14_000..15_000)

        // Leaving CONNECTING runs the watch again: the timer is cancelled, none is armed for READY.
        channel.state = ChannelState.READY
        assertTrue(timer.isCancelled)
        assertTrue(executor.queue.isEmpty())
        assertNull(watcher.analyticsFactory)

        // Re-entering CONNECTING arms one new timer.
        channel.state = ChannelState.CONNECTING
        assertEquals(1, executor.queue.size)
        // The timer's own callback resets the channel, which is then watched in IDLE.
        ChannelCallback(watcher, handle, 1).run()
        // Leaving CONNECTING for IDLE cancelled the queued timer, as READY did, and IDLE arms
        // none.
        assertEquals(ChannelState.IDLE, channel.currentState())
        assertTrue(executor.queue.isEmpty())
        // shutdownNow stops the executor's thread so that it does not outlive the test.
        executor.shutdownNow()
    }
}
