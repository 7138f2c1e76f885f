/*
 * Serves as a restricted dependency container, a factory for an event uploader, a handler for
 * sheet view actions, a connectivity-timer watcher and a card-range fetcher, all from one object.
 * Its seven untyped fields change meaning from method to method: the container methods read them
 * as sets of declared types and the delegate container, while other methods read them as
 * callbacks, providers, a timer handle, a service or a flow. Each method casts the fields to the
 * role it needs, so a caller must fill them to match the methods it will use. The SheetViewModel
 * constructor fills them for handleAction.
 */
package payments.bin

import android.content.Context
import android.content.SharedPreferences
import app.analytics.AnalyticsSender
import app.async.TimerId
import app.async.WorkQueue
import app.cards.CardRangeSource
import app.cards.PanInput
import app.cards.model.CardRange
import app.components.DeferredValue
import app.components.DependencyContainer
import app.components.QualifiedType
import app.components.RestrictedPublisher
import app.context.ContextHolder
import app.elements.FormField
import app.errors.UndeclaredDependencyException
import app.events.EventPublisher
import app.factory.InstanceFactory
import app.flow.MutableValueFlow
import app.flow.ValueFlow
import app.forms.FieldValues
import app.inject.LazyProvider
import app.logging.AppLog
import app.network.AnalyticsEventFactory
import app.network.CardMetadataService
import app.payment.events.FormScreenFactory
import app.payment.events.MethodSelected
import app.payment.events.ScreenFactory
import app.payment.events.StateMapper
import app.payment.events.TransitionRequested
import app.payment.events.ViewAction
import app.payment.metadata.SheetMetadata
import app.payment.ui.SheetViewModel
import app.persistence.EventQueueStore
import app.persistence.MetricsStore
import app.provide.InstanceProvider
import app.registry.BackendLookup
import app.registry.RangeStore
import app.rpc.ChannelHandle
import app.rpc.callbacks.ChannelCallback
import app.rpc.state.ChannelState
import app.scheduling.EventUploader
import app.scheduling.TaskScheduler
import app.selection.SaveRequest
import app.sync.SyncGuard
import app.tasks.TaskHandle
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.networking.PaymentAnalyticsEvent
import java.util.concurrent.Executor
import org.json.JSONObject

/**
 * Cache for card BIN ranges from the account range API.
 */
class BinRangeCache() : DependencyContainer, InstanceFactory, CardRangeSource {
    /**
     * In the container methods this is the set of declared plain types; handleAction calls it with
     * a method code, get reads it as a context holder, and fetchRanges calls it as the metadata
     * service.
     */
    @JvmField
    var service: Any? = null

    /**
     * Declared Provider types for provider; handleAction uses it as the transition callback, and
     * fetchRanges passes it as the request options.
     */
    @JvmField
    var options: Any? = null

    /**
     * Declared Deferred types for deferred; handleAction calls it to submit field values,
     * watchConnectivity uses it as the work queue, and fetchRanges uses it as the range store.
     */
    @JvmField
    var store: Any? = null

    /**
     * Declared Set types for instances; handleAction also uses it as the screen factory for
     * TransitionRequested, and fetchRanges uses it as the analytics sender.
     */
    @JvmField
    var analyticsExecutor: Any? = null

    /**
     * Declared Provider<Set> types, the form screen factory, the pending connectivity timer (null
     * when none is set) or the analytics request factory, depending on the method.
     */
    @JvmField
    var analyticsFactory: Any? = null

    /**
     * The events a wrapped publisher may publish, the payment methods from the sheet metadata, or
     * the flow that fetchRanges sets while a request runs.
     */
    @JvmField
    var loadingState: Any? = null

    /**
     * The delegate container that every container method forwards to once the declared-set check
     * passes, or the provider of the metrics store in get.
     */
    @JvmField
    var state: Any? = null

    /**
     * Fills the fields with bound view model callbacks and screen factories, so only handleAction
     * and related reads fit this setup; the metadata must already be loaded or requireNotNull
     * throws.
     */
    constructor(viewModel: SheetViewModel) : this() {
        val metadata = requireNotNull(viewModel.metadata.value) as SheetMetadata
        service = viewModel::formElementsForCode
        options = viewModel::transitionTo
        store = viewModel::onFormFieldValuesChanged
        analyticsExecutor = ScreenFactory(viewModel, 0)
        analyticsFactory = FormScreenFactory(viewModel, 0)
        val processing = viewModel.processing
        val selection = viewModel.selection
        loadingState = metadata.paymentMethods()
        // The state flow combines processing and selection through a StateMapper that is given
        // this object.
        state = com.google.android.gms.common.api.combineFlows2(processing, selection, StateMapper(this, 0))
    }

    /**
     * A type missing from the service set throws before the delegate is asked, so only declared
     * types ever reach it.
     */
    override fun instanceOf(type: Class<*>): Any? {
        val qualified = QualifiedType.of(type)
        if (!(service as Set<*>).contains(qualified)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency $type.")
        }
        val instance = (state as DependencyContainer).instanceOf(type)
        if (type != EventPublisher::class.java) {
            return instance
        }
        // Publishers are wrapped so that only the declared events can be published.
        return RestrictedPublisher(loadingState as Set<*>, instance as EventPublisher)
    }

    /**
     * fetchRanges sets this flow to true before the request and to false after it, so it reads
     * true while a fetch is in progress.
     */
    override fun loadingFlow(): ValueFlow<Boolean> = loadingState as ValueFlow<Boolean>

    /**
     * Checks against the store set, unlike instance, which checks service.
     */
    override fun deferred(qualified: QualifiedType): DeferredValue {
        if (!(store as Set<*>).contains(qualified)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (state as DependencyContainer).deferred(qualified)
    }

    /**
     * Checks against the options set before forwarding to the delegate.
     */
    override fun provider(qualified: QualifiedType): LazyProvider {
        if (!(options as Set<*>).contains(qualified)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (state as DependencyContainer).provider(qualified)
    }

    override fun instance(qualified: QualifiedType): Any? {
        if (!(service as Set<*>).contains(qualified)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (state as DependencyContainer).instance(qualified)
    }

    /**
     * Set requests are checked against their own declared set, separate from the plain types.
     */
    override fun instances(qualified: QualifiedType): Set<*> {
        if (!(analyticsExecutor as Set<*>).contains(qualified)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (state as DependencyContainer).instances(qualified)
    }

    override fun instancesProvider(qualified: QualifiedType): LazyProvider {
        if (!(analyticsFactory as Set<*>).contains(qualified)) {
            throw UndeclaredDependencyException("Attempting to request an undeclared dependency Provider<Set<$qualified>>.")
        }
        return (state as DependencyContainer).instancesProvider(qualified)
    }

    /**
     * Every field is read here as a provider or holder, and each is resolved once per call, so
     * every call builds a new uploader.
     */
    override fun get(): Any {
        val context = (service as ContextHolder).context as Context
        val backends = (options as InstanceProvider).get() as BackendLookup
        val eventStore = (store as InstanceProvider).get() as EventQueueStore
        val scheduler = (analyticsExecutor as TaskHandle).get() as TaskScheduler
        val executor = (analyticsFactory as InstanceProvider).get() as Executor
        val guard = (loadingState as InstanceProvider).get() as SyncGuard
        val wallClock = com.bumptech.glide.load.data.e_2(0)
        val uptimeClock = com.bumptech.glide.load.data.d_2()
        val metricsStore = (state as InstanceProvider).get() as MetricsStore
        return EventUploader(context, backends, eventStore, scheduler, executor, guard, wallClock, uptimeClock, metricsStore)
    }

    /**
     * Goes through provider, so the options-set check still applies.
     */
    override fun providerOf(type: Class<*>): LazyProvider = provider(QualifiedType.of(type))

    override fun deferredOf(type: Class<*>): DeferredValue = deferred(QualifiedType.of(type))

    /**
     * Actions other than MethodSelected and TransitionRequested are ignored.
     */
    fun handleAction(action: ViewAction) {
        val transitionTo = options as (Any?) -> Unit
        if (action is MethodSelected) {
            val code = action.code
            val elements = (service as (String) -> Iterable<*>).invoke(code)
            // Methods without any input fields are selected directly instead of opening a form.
            if (elements.none { (it as FormField).hasUserInput() } && code != "us_bank_account" && code != "link") {
                (store as (FieldValues, String) -> Unit).invoke(FieldValues(emptyMap(), SaveRequest.NoRequest), code)
                // Returning here skips the screen change; for example, a code whose fields take no
                // user input submits an empty value map with no save request, so the method is
                // selected without a form.
                return
            }
            transitionTo((analyticsFactory as FormScreenFactory).invoke(code))
        } else if (action == TransitionRequested) {
            transitionTo((analyticsExecutor as ScreenFactory).invoke())
        }
    }

    /**
     * Cancels any earlier timer first, so at most one timer is pending per call sequence, then
     * arms a new one only while the channel is connecting.
     */
    fun watchConnectivity(channelHandle: ChannelHandle) {
        val connectivity = channelHandle.channel.currentState()
        AppLog.log(1, "GrpcCallProvider", "Current gRPC connectivity state: $connectivity")
        if ((analyticsFactory as TaskHandle?) != null) {
            AppLog.log(1, "GrpcCallProvider", "Clearing the connectivityAttemptTimer")
            (analyticsFactory as TaskHandle).cancel()
            analyticsFactory = null
        }
        // In any other state the timer stays cleared after the cancel above.
        if (connectivity == ChannelState.CONNECTING) {
            AppLog.log(1, "GrpcCallProvider", "Setting the connectivityAttemptTimer")
            analyticsFactory =
                (store as WorkQueue).scheduleDelayed(
                    TimerId.CONNECTIVITY_ATTEMPT_TIMER,
                    15000L,
                    ChannelCallback(this, channelHandle, 1),
                )
        }
        // The callback is registered again on every call, with the state just read, so the next
        // state change leads back here.
        channelHandle.onStateChanged(connectivity, ChannelCallback(this, channelHandle, 2))
    }

    /**
     * A missing bin returns null at once, without touching the loading flow or the store.
     */
    override suspend fun fetchRanges(input: PanInput): List<CardRange>? {
        val bin = input.bin ?: return null

        (loadingState as MutableValueFlow<Boolean>).value = true
        // A failed request keeps the failure in the result, which is stored nowhere and turns into
        // null at the end.
        val result =
            (service as CardMetadataService)
                .fetchCardMetadata(bin, options as ApiRequest.Options)
                .map { it.ranges }
        (loadingState as MutableValueFlow<Boolean>).value = false

        // Stores the fetched ranges and reports when none of them matches a complete number.
        result.onSuccess { ranges ->
            val rangeStore = store as RangeStore
            // Each range becomes one JSON string with five keys; toSet drops identical strings,
            // and an empty list writes an empty set for the bin, replacing the old one.
            val serialized =
                ranges.map { range ->
                    val bounds = range.binRange
                    JSONObject()
                        .put("account_range_low", bounds.low)
                        .put("account_range_high", bounds.high)
                        .put("pan_length", range.panLength)
                        .put("brand", range.brand.code)
                        .put("country", range.country)
                        .toString()
                }
            (rangeStore.preferences.value as SharedPreferences)
                .edit()
                .putStringSet(RangeStore.keyFor(bin), serialized.toSet())
                .apply()
            // An empty list sends no event; with two ranges where neither matches a number of
            // valid length, exactly one missing-range event is sent.
            if (ranges.isNotEmpty()) {
                if (ranges.none { it.binRange.matches(input) } && input.hasValidLength) {
                    val request =
                        (analyticsFactory as AnalyticsEventFactory)
                            .createRequest(PaymentAnalyticsEvent.CardMetadataMissingRange)
                    (analyticsExecutor as AnalyticsSender).send(request)
                }
            }
        }
        // A failure gives null, the same as a missing bin, while a successful empty fetch gives an
        // empty list.
        return result.getOrNull()
    }
}
