/*
 * Wraps one untyped target object and acts as a different adapter depending on which constructor
 * built it, such as RecyclerView position bookkeeping, keyboard focus, a versioned cache-state
 * flow, header formatting, key derivation, input-mask offset mapping and payment-sheet launching.
 * Each method casts target to the one type it needs, so a method works only on an instance whose
 * target has that type, and any other call fails at the cast. The kind value is fixed at
 * construction, and among the methods only toString reads it. Nothing coordinates calls between
 * methods; each method reads or mutates its target independently.
 */
package app.delegate

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import bytes.ByteArrays

import channel.ChannelResult

import com.dexterous.flutterlocalnotifications.PermissionRequestListener
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.intToBytes
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.stripe.android.core.networking.ApiRequest.Options

import composition.ComposableLambdas

import crypto.CryptoException

import datastore.CacheState
import datastore.DataState
import datastore.FinalState
import datastore.ReadErrorState
import datastore.UninitializedState

import defaults.EmptyArguments

import encoding.TextEncoding

import financial.ConnectionsLauncher
import financial.ElementsSessionContext
import financial.SheetConfiguration

import headers.HeadersBuilder

import inlinecontent.InlineContentBody

import keyinput.KeyCodes
import keyinput.KeyEvents

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

import launchargs.ClientSecretSessionArgs
import launchargs.CustomerSessionArgs
import launchargs.ElementsSessionArgs
import launchargs.PaymentSessionArgs

import launcher.ResultLauncher

import lazylist.ListState

import masking.MaskTransformation

import numbers.IntegerOverflowException

import offsets.OffsetMapping

import placeholder.TextPlaceholder

import recycler.BoundsCallback
import recycler.LayoutManager
import recycler.LayoutParams
import recycler.UpdateOp
import recycler.ViewHolder

import repository.SessionApi

import rpc.RequestMetadata

import schema.SchemaKey

import store.ValueStore

import textinput.DefaultKeyMapping
import textinput.InlineContent
import textinput.KeyMapping
import textinput.MappedKeys

import tracing.Tracing

import transport.ClientStream
import transport.TransportState

import ui.ComposableContent

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.spec.SecretKeySpec

/**
 * Implements several unrelated interfaces, so one instance can be passed wherever any of them is
 * expected; only the methods matching its target's type are usable.
 */
open class ProxyDelegate : RemoteCall<TelemetryClient, Void>, KeyMapping, ConnectionsLauncher, BoundsCallback,
    OffsetMapping, PermissionRequestListener, e_2 {

    /**
     * Set once by every constructor; apart from the constructor's own switch, only toString
     * branches on it.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped; every method casts it, so reassigning it to another type breaks the
     * methods that used the old type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores an arbitrary target with a caller-chosen kind; no check ties the two together.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(application: Application) {
        kind = 12
        // Private-mode preferences under a fixed file name; isNativeOverrideEnabled reads the
        // "json" entry from them.
        target = application.getSharedPreferences("FINANCIAL_CONNECTIONS_DEBUG", Context.MODE_PRIVATE)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds not listed fall to the else branch, so any other value (for example 0) gets a
        // state flow starting at UninitializedState, which updateState and getState expect.
        target = when (kind) {
            4 -> null
            8 -> ArrayList<Any?>()
            10 -> LinkedHashMap<Any?, Any?>()
            11 -> AtomicInteger(0)
            13 -> SparseArray<Any?>(10)
            14 -> ConcurrentHashMap<Any?, Any?>(16)
            15 -> ValueStore()
            // Nests a second delegate whose own target is null, so deriveAesKey on a kind-24
            // instance finds no Provider and uses the default SHA-256 lookup.
            24 -> ProxyDelegate(27)
            27 -> null
            else -> MutableStateFlow<CacheState>(UninitializedState)
        }
    }

    constructor(state: ListState) {
        kind = 2
        target = state
    }

    constructor(typeface: Typeface) {
        kind = 9
        target = typeface
    }

    constructor(headers: HeadersBuilder) {
        kind = 19
        // Copies the builder's alternating name/value list into an array, so later changes to the
        // builder do not show up in toString.
        val namesAndValues = headers.namesAndValues as ArrayList<String>
        target = namesAndValues.toTypedArray()
    }

    companion object {
        @JvmStatic
        fun lengthPrefixed(serializedAuthData: ByteArray?): ByteArray {
            val data = serializedAuthData ?: ByteArray(0)
            return ByteArrays.concat(data.size.intToBytes(), data)
        }
    }

    /**
     * Marks attached and cached holders whose position falls in [positionStart, positionStart +
     * count); with start 4 and count 3, positions 4, 5 and 6 match and 7 does not.
     */
    fun onItemRangeChanged(positionStart: Int, payload: Any?, count: Int) {
        val outside = target as RecyclerView
        val childCount = outside.f.getUnfilteredChildCount()
        val positionEnd = positionStart + count
        for (i in 0 until childCount) {
            val v = outside.f.getUnfilteredChildAt(i)
            val holder = RecyclerView.M(v)
            if (holder != null && !holder.shouldIgnore()) {
                val position = holder.position
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2)
                    // A null payload sets the 1024 flag; because 0x400 equals 1024, later non-null
                    // payloads for that holder are no longer collected.
                    if (payload == null) {
                        holder.addFlags(1024)
                    } else if ((0x400 and holder.flags) == 0) {
                        // The payload list and its read-only view are created lazily together, so
                        // both are set before the first add.
                        if (holder.payloads == null) {
                            holder.payloads = ArrayList()
                            holder.unmodifiedPayloads = Collections.unmodifiableList(holder.payloads)
                        }
                        holder.payloads.add(payload)
                    }
                    (v.layoutParams as LayoutParams).insetsDirty = true
                }
            }
        }
        val recycler = outside.c
        val recycled = recycler.cachedViews as ArrayList<*>
        // Walks backwards because recycleCachedViewAt removes the entry, which would shift the
        // indices of entries not yet visited in a forward loop.
        for (i in recycled.size - 1 downTo 0) {
            val holder = recycled[i] as ViewHolder?
            if (holder != null) {
                val position = holder.position
                if (position >= positionStart && position < positionEnd) {
                    holder.addFlags(2)
                    recycler.recycleCachedViewAt(i)
                }
            }
        }
        outside.r0 = true
    }

    /**
     * Shifts every holder at or after positionStart by count; inserting 2 items at 5 moves a
     * holder at 5 to 7 and leaves one at 4 unchanged.
     */
    fun onItemRangeInserted(positionStart: Int, count: Int) {
        val outside = target as RecyclerView
        val childCount = outside.f.getUnfilteredChildCount()
        for (i in 0 until childCount) {
            val holder = RecyclerView.M(outside.f.getUnfilteredChildAt(i))
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                if (RecyclerView.H0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert attached child " + i + " holder " + holder + " now at position " + (holder.position + count))
                }
                holder.offsetPosition(count, false)
                // Only attached holders mark the structure as changed; cached holders below are
                // shifted without setting it.
                outside.n0.structureChanged = true
            }
        }
        val cached = outside.c.cachedViews as ArrayList<*>
        val cachedCount = cached.size
        for (i in 0 until cachedCount) {
            val holder = cached[i] as ViewHolder?
            if (holder != null && holder.position >= positionStart) {
                if (RecyclerView.H0) {
                    Log.d("RecyclerView", "offsetPositionRecordsForInsert cached " + i + " holder " + holder + " now at position " + (holder.position + count))
                }
                holder.offsetPosition(count, false)
            }
        }
        outside.requestLayout()
        outside.q0 = true
    }

    /**
     * With a move from 2 to 5, the holder at 2 is offset by 3 to land on 5, and holders at 3, 4
     * and 5 each shift by -1 to 2, 3 and 4.
     */
    fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {
        val outside = target as RecyclerView
        val childCount = outside.f.getUnfilteredChildCount()
        val start: Int
        val end: Int
        // Holders between the two positions shift by one towards the vacated slot
        val inBetweenOffset: Int
        if (fromPosition < toPosition) {
            start = fromPosition
            end = toPosition
            inBetweenOffset = -1
        } else {
            start = toPosition
            end = fromPosition
            inBetweenOffset = 1
        }
        for (i in 0 until childCount) {
            val holder = RecyclerView.M(outside.f.getUnfilteredChildAt(i))
            if (holder != null) {
                val position = holder.position
                // Both ends are inclusive, so the moved holder itself is caught and handled by the
                // fromPosition branch.
                if (position >= start && position <= end) {
                    if (RecyclerView.H0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove attached child " + i + " holder " + holder)
                    }
                    if (holder.position == fromPosition) {
                        holder.offsetPosition(toPosition - fromPosition, false)
                    } else {
                        holder.offsetPosition(inBetweenOffset, false)
                    }
                    outside.n0.structureChanged = true
                }
            }
        }
        val cached = outside.c.cachedViews as ArrayList<*>
        val cachedCount = cached.size
        for (i in 0 until cachedCount) {
            val holder = cached[i] as ViewHolder?
            if (holder != null) {
                val position = holder.position
                if (position >= start && position <= end) {
                    if (position == fromPosition) {
                        holder.offsetPosition(toPosition - fromPosition, false)
                    } else {
                        holder.offsetPosition(inBetweenOffset, false)
                    }
                    if (RecyclerView.H0) {
                        Log.d("RecyclerView", "offsetPositionRecordsForMove cached child " + i + " holder " + holder)
                    }
                }
            }
        }
        outside.requestLayout()
        outside.q0 = true
    }

    /**
     * A null target returns without doing anything.
     */
    fun showKeyboard() {
        val anchor = target as View? ?: return
        val top: View?
        if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
            top = anchor.rootView.findFocus()
        } else {
            anchor.requestFocus()
            top = anchor
        }
        // Falls back to the root's content view when nothing holds focus.
        val view: View? = top ?: anchor.rootView.findViewById(android.R.id.content)
        // Nothing is posted while the view lacks window focus, so calling this before the window
        // is focused has no effect.
        if (view != null && view.hasWindowFocus()) {
            view.post(ViewRunnable(view, 0))
        }
    }

    fun updateState(newState: CacheState) {
        // Retries until compareAndSet succeeds, so a concurrent update between the read and the
        // write is re-read and merged rather than lost.
        while (true) {
            val flow = target as MutableStateFlow<CacheState>
            val current = flow.value
            val updated = when (current) {
                is ReadErrorState, UninitializedState -> newState
                is DataState -> if (newState.version > current.version) newState else current
                is FinalState -> current
                else -> throw NoWhenBranchMatchedException()
            }
            if (flow.compareAndSet(current, updated)) {
                return
            }
        }
    }

    fun send(response: RequestMetadata, responseData: ByteArray?) {
        Tracing.startTask()
        val stream = target as ClientStream
        // Starts from the stream method's full name; when response data is present the call
        // switches to GET and the data travels base64-encoded in the query string.
        var path = "/" + stream.method.fullMethodName
        if (responseData != null) {
            stream.useGet = true
            path = path + "?" + TextEncoding.base64.encode(responseData)
        }
        // streamReady runs while holding the stream state's lock, so it is serialised with
        // anything else taking that same lock.
        synchronized(stream.state.lock) {
            TransportState.streamReady(stream.state, response, path)
        }
    }

    override fun getAvailableSpace(): Int {
        val layoutManager = target as LayoutManager
        // Subtracts only the bottom padding from the layout manager's height.
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    /**
     * The task source is completed with null only after zad returns, so an exception thrown
     * earlier leaves it uncompleted.
     */
    override fun accept(api: TelemetryClient, connectionResultProvider: TaskCompletionSource<Void>) {
        val svc: zaa = api.getService() as TelemetryService
        val data = svc.zaa()
        zac.zac(data, target as TelemetryData)
        svc.zad(1, data)
        connectionResultProvider.setResult(null)
    }

    /**
     * Like the other start methods, builds an argument object and hands it to the target launcher;
     * the trailing true is passed through unchanged.
     */
    override fun startPaymentSession(publishableKey: String, stripeAccountId: String?, clientSecret: String, configuration: SheetConfiguration) {
        val args = PaymentSessionArgs(publishableKey, stripeAccountId, clientSecret, configuration, true)
        (target as ResultLauncher).launch(args, null)
    }

    override fun startElementsSession(publishableKey: String, stripeAccountId: String?, componentsClientSecret: ElementsSessionContext?, elementsSessionId: String, customerSessionClientSecret: String?) {
        val args = ElementsSessionArgs(publishableKey, stripeAccountId, componentsClientSecret, elementsSessionId, null, customerSessionClientSecret)
        (target as ResultLauncher).launch(args, null)
    }

    /**
     * The start edge is the decorated top minus the child's top margin, and getDecoratedEnd
     * mirrors this with the bottom plus the bottom margin.
     */
    override fun getDecoratedStart(child: View): Int {
        val layoutParams = child.layoutParams as LayoutParams
        return LayoutManager.getDecoratedTop(child) - layoutParams.topMargin
    }

    /**
     * Unregisters the launcher, so later start calls go to an unregistered launcher.
     */
    override fun dismiss() {
        (target as ResultLauncher).unregister()
    }

    override fun startClientSecretSession(publishableKey: String, stripeAccountId: String?, clientSecret: String, configuration: SheetConfiguration) {
        val args = ClientSecretSessionArgs(publishableKey, stripeAccountId, clientSecret, configuration, true)
        (target as ResultLauncher).launch(args, null)
    }

    override fun startCustomerSession(publishableKey: String, stripeAccountId: String?, componentsClientSecret: ElementsSessionContext?, elementsSessionId: String, customerSessionClientSecret: String?, defaultPrimaryColor: Int?, locale: String?) {
        val args = CustomerSessionArgs(publishableKey, stripeAccountId, componentsClientSecret, elementsSessionId, null, customerSessionClientSecret, defaultPrimaryColor, locale)
        (target as ResultLauncher).launch(args, null)
    }

    override fun getChildAt(index: Int): View? {
        return (target as LayoutManager).getChildAt(index)
    }

    override fun getChildCount(): Int {
        return (target as LayoutManager).getChildCount()
    }

    override fun getDecoratedEnd(child: View): Int {
        val layoutParams = child.layoutParams as LayoutParams
        return LayoutManager.getDecoratedBottom(child) + layoutParams.bottomMargin
    }

    /**
     * Modifier branches are tried in a fixed order, Shift+Ctrl first, then Ctrl, Shift and Alt,
     * and only the first matching branch is examined, so Ctrl+Shift+Backspace matches nothing
     * there and falls through to the default mapping.
     */
    override fun translateKeyEvent(event: KeyEvent): Int {
        var result = 0
        if (event.isShiftPressed && event.isCtrlPressed) {
            val key = KeyEvents.keyOf(event)
            if (KeyCodes.isSame(key, MappedKeys.directionLeft)) {
                result = 35
            } else if (KeyCodes.isSame(key, MappedKeys.directionRight)) {
                result = 36
            } else if (KeyCodes.isSame(key, MappedKeys.directionUp)) {
                result = 38
            } else if (KeyCodes.isSame(key, MappedKeys.directionDown)) {
                result = 37
            }
        } else if (event.isCtrlPressed) {
            val key = KeyEvents.keyOf(event)
            if (KeyCodes.isSame(key, MappedKeys.directionLeft)) {
                result = 4
            } else if (KeyCodes.isSame(key, MappedKeys.directionRight)) {
                result = 3
            } else if (KeyCodes.isSame(key, MappedKeys.directionUp)) {
                result = 6
            } else if (KeyCodes.isSame(key, MappedKeys.directionDown)) {
                result = 5
            } else if (KeyCodes.isSame(key, MappedKeys.keyH)) {
                result = 20
            } else if (KeyCodes.isSame(key, MappedKeys.delete)) {
                result = 23
            } else if (KeyCodes.isSame(key, MappedKeys.backspace)) {
                result = 22
            } else if (KeyCodes.isSame(key, MappedKeys.backslash)) {
                result = 43
            }
        } else if (event.isShiftPressed) {
            val key = KeyEvents.keyOf(event)
            if (KeyCodes.isSame(key, MappedKeys.moveHome)) {
                result = 41
            } else if (KeyCodes.isSame(key, MappedKeys.moveEnd)) {
                result = 42
            }
        } else if (event.isAltPressed) {
            val key = KeyEvents.keyOf(event)
            if (KeyCodes.isSame(key, MappedKeys.backspace)) {
                result = 24
            } else if (KeyCodes.isSame(key, MappedKeys.delete)) {
                result = 25
            }
        }
        // Keys without a specific mapping fall back to the default mapping
        return if (result == 0) (target as DefaultKeyMapping).translateKeyEvent(event) else result
    }

    /**
     * Keys by id, so putting the same id again replaces the earlier content; a null id is a valid
     * key.
     */
    fun putContent(id: String?, width: Long, height: Long, verticalAlign: Int, content: ComposableContent) {
        (target as LinkedHashMap<String?, InlineContent>).put(
            id,
            InlineContent(
                TextPlaceholder(verticalAlign, width, height),
                ComposableLambdas.instance(-254047745, InlineContentBody(content, 0), true)
            )
        )
    }

    @Throws(CryptoException::class)
    fun deriveAesKey(sharedSecret: SecretKeySpec, apu: ByteArray?, apv: ByteArray?, pubInfo: ByteArray?, privInfo: ByteArray?, suppPubInfo: ByteArray?): SecretKeySpec {
        // All optional inputs are joined into a single block that is hashed after the counter and
        // the shared secret in each round.
        val inputs = ByteArrays.concat(apu, apv, pubInfo, privInfo, suppPubInfo)
        val output = ByteArrayOutputStream()
        // Reads the provider through a nested delegate's target; a null provider selects the
        // platform's default SHA-256 implementation.
        val other = (target as ProxyDelegate).target as Provider?
        val digest: MessageDigest
        try {
            digest = if (other == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", other)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException("Couldn't get message digest for KDF: " + e.message, e)
        }
        var i = 1
        while (true) {
            // Digest length in bits, for example 32 bytes giving 256; the overflow check rejects a
            // bit length that does not fit in an Int.
            val hashLength = digest.digestLength * 8L
            val to = hashLength.toInt()
            if (to.toLong() != hashLength) {
                throw IntegerOverflowException("Integer overflow")
            }
            // Number of digest rounds needed for a 256-bit key
            if (i > (to + 255) / to) {
                break
            }
            // Each round hashes the counter bytes, then the secret, then the inputs; digest() also
            // resets the digest for the next round.
            digest.update(i.intToBytes())
            digest.update(sharedSecret.encoded)
            if (inputs != null) {
                digest.update(inputs)
            }
            try {
                output.write(digest.digest())
                i++
            } catch (e: IOException) {
                throw CryptoException("Couldn't write derived key: " + e.message, e)
            }
        }
        val okm = output.toByteArray()
        // Keeps only the first 32 bytes when the rounds produced more, so the returned AES key is
        // always 32 bytes.
        return if (okm.size == 32) {
            SecretKeySpec(okm, "AES")
        } else {
            SecretKeySpec(ByteArrays.subArray(okm, 0, 32), "AES")
        }
    }

    override fun complete(value: Boolean) {
        (target as ChannelResult).success(value)
    }

    /**
     * Maps the op code to an adapter notification: 1 added, 2 removed, 4 updated, 8 moved; any
     * other code is silently ignored.
     */
    fun dispatchUpdate(op: UpdateOp) {
        val cmd = op.cmd
        val recyclerView = target as RecyclerView
        when (cmd) {
            1 -> recyclerView.t.onItemsAdded(op.positionStart, op.itemCount)
            2 -> recyclerView.t.onItemsRemoved(op.positionStart, op.itemCount)
            4 -> recyclerView.t.onItemsUpdated(op.positionStart, op.itemCount)
            // For a move, the op's itemCount field is passed as the second argument.
            8 -> recyclerView.t.onItemsMoved(op.positionStart, op.itemCount)
        }
    }

    /**
     * Removes the literal (non-#) characters preceding the index; with pattern "##-##", index 3
     * gives prefix "##-", one literal, result 2.
     */
    override fun unformattedPosition(index: Int): Int {
        val pattern = (target as MaskTransformation).format.pattern ?: return index
        if (index == 0) {
            return 0
        }
        val prefix = pattern.substring(0, Math.min(index, pattern.length))
        val stringBuilder = StringBuilder()
        for (c in prefix) {
            if (c != '#') {
                stringBuilder.append(c)
            }
        }
        val literalCount = stringBuilder.toString().length
        // Past the pattern's end one more is removed; with "##-##", index 6 gives 6 - (1 + 1) = 4.
        return index - (if (index > pattern.length) literalCount + 1 else literalCount)
    }

    /**
     * Removed holders are skipped; a visible match ends the search, while a hidden match is kept
     * only until a visible one turns up.
     */
    fun findViewHolderForLayoutPosition(position: Int): ViewHolder? {
        val outside = target as RecyclerView
        val childCount = outside.f.getUnfilteredChildCount()
        var viewHolder: ViewHolder? = null
        for (i in 0 until childCount) {
            val holder = RecyclerView.M(outside.f.getUnfilteredChildAt(i))
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                // Prefer a holder whose view is not hidden
                if (!outside.f.hiddenViews.contains(holder.itemView)) {
                    viewHolder = holder
                    break
                }
                viewHolder = holder
            }
        }
        if (viewHolder == null) {
            return null
        }
        // If only hidden holders matched, the last one found is still discarded and null returned.
        if (outside.f.hiddenViews.contains(viewHolder.itemView)) {
            if (RecyclerView.H0) {
                Log.d("RecyclerView", "assuming view holder cannot be find because it is hidden")
            }
            return null
        }
        return viewHolder
    }

    /**
     * Returns null both when the descriptor has no map and when the map lacks the key.
     */
    fun getCachedValue(descriptor: SerialDescriptor, key: SchemaKey<*>): Any? {
        val map = (target as ConcurrentHashMap<SerialDescriptor, Map<SchemaKey<*>, Any?>>)[descriptor]
        return map?.get(key)
    }

    fun getState(): CacheState {
        return (target as MutableStateFlow<*>).value as CacheState
    }

    /**
     * Prints one "name: value" line per pair; with an odd-length array such as 5 entries, count is
     * 2 and the last entry is dropped.
     */
    override fun toString(): String {
        when (kind) {
            19 -> {
                val builder = StringBuilder()
                val namesAndValues = target as Array<String?>
                val count = namesAndValues.size / 2
                for (i in 0 until count) {
                    val index = i * 2
                    builder.append(namesAndValues.getOrNull(index))
                    builder.append(": ")
                    builder.append(namesAndValues.getOrNull(index + 1))
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Finds the pattern offset just after the index-th '#'; with "##-##", index 3 reaches the
     * third '#' at offset 4, so 4 is returned.
     */
    override fun formattedPosition(index: Int): Int {
        val pattern = (target as MaskTransformation).format.pattern ?: return index
        if (index == 0) {
            return 0
        }
        var transformedOffset = -1
        var currentOffset = 0
        var numberCount = 0
        for (char in pattern) {
            currentOffset += 1
            if (char == '#' && ++numberCount == index) {
                transformedOffset = currentOffset
            }
        }
        // When the index exceeds the number of '#' slots, the overflow continues past the pattern;
        // with "##-##", index 5 gives 5 - 4 + 6 = 7.
        return if (transformedOffset == -1) index - numberCount + (pattern.length + 1) else transformedOffset
    }

    /**
     * Reports the error on the target channel result with code "permissionRequestInProgress" and
     * no details.
     */
    override fun v() {
        (target as ChannelResult).error(null, "permissionRequestInProgress", "Another permission request is already in progress")
    }

    /**
     * Any failure, including malformed JSON or a non-primitive value for the key, is swallowed by
     * runCatching and yields null.
     */
    fun isNativeOverrideEnabled(): Boolean? {
        return runCatching {
            val json = (target as SharedPreferences).getString("json", null)
            if (json != null) {
                val nativeVal = Json.decodeFromString(JsonObject.serializer(), json)["financial_connections_override_native"]
                // Only the exact strings "native" and "web" produce a value; a missing key, JSON
                // null or any other string gives null.
                when (nativeVal?.jsonPrimitive?.contentOrNull) {
                    "native" -> true
                    "web" -> false
                    else -> null
                }
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Searches only the currently visible items, so an index scrolled out of view returns null.
     */
    fun getItemOffset(index: Int): Int? {
        val items = (target as ListState).getLayoutInfo().getVisibleItems()
        val item = items.firstOrNull { it.index == index }
        return item?.offset
    }

    /**
     * A null target returns early; otherwise the soft keyboard is hidden for the view's window
     * token with no flags.
     */
    fun hideKeyboard() {
        val view = target as View? ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The screen token goes first, and the connection token is wrapped in request options rather
     * than passed directly.
     */
    suspend fun createSession(connectionToken: String, screenToken: String?) =
        (target as SessionApi).createSession(screenToken, Options(connectionToken), EmptyArguments.INSTANCE)
}
