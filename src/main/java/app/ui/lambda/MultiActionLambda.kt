/*
 * Wraps one stored target and an integer kind as a no-argument function whose invoke picks a
 * branch by kind, casts the target to the type that branch expects and acts on it. Kinds 0 to 28
 * each have their own branch, which runs a callback, reads a value, fetches a ViewModel or
 * preferences, flushes observer invalidations, reprocesses queued focus nodes or packs a version
 * into a BigInteger; any other kind treats the target as a SavedStateHandle. Nothing checks at
 * construction that target and kind fit, so a mismatch surfaces as a ClassCastException when
 * invoke runs. Side-effect branches return Unit and the others return the value they read or
 * build.
 */
package app.ui.lambda

import actions.Action

import analytics.ActiveSession
import analytics.SessionState

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.SavedStateHandlesVMFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SavedStateHandle

import app.boxwithconstraints.MultiCaseLambda

import collection.GrowableVector

import com.stripe.android.view.CardNumberEditText

import components.ButtonModel

import config.AppConfig

import di.Component

import dialog.DialogState
import dialog.HandledState

import factory.ViewModelFactory

import focus.FocusEventListener
import focus.FocusStatus
import focus.FocusTarget

import app.provide.InstanceProvider

import input.InputNode
import input.InputState

import invalidation.InvalidationQueue

import items.ClickableRow

import kotlinx.coroutines.CompletableDeferred

import links.LinkState

import network.RequestHeadersFactory

import node.Node
import node.NodeTraversal

import com.google.android.gms.common.api.focusState
import com.google.android.gms.common.api.refreshFocusEventNodes

import observer.StateObserver

import prefs.PrefsProvider
import prefs.PrefsRepository

import sheet.CloseEvent
import sheet.SheetController

import snapshot.ObservedScopes

import tasks.Task

import toggles.ToggleState

import tracking.SessionTracker

import tree.DelegateHolder

import versions.Version

import web.WebViewModel
import web.WebViewScreen
import web.WebViewState

import java.math.BigInteger
import java.util.LinkedHashSet
import java.util.UUID

import org.json.JSONObject

class MultiActionLambda : Function0<Any?> {

    /**
     * Values outside 0 to 28, negatives included, reach the else branch, so an unexpected kind is
     * read as the SavedStateHandle case rather than rejected.
     */
    val kind: Int

    val target: Any

    /**
     * Accepts any pairing of target and kind; the caller must pass a target whose type matches the
     * branch its kind selects.
     */
    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Shortcut for kind 0: invoke runs the action and returns Unit, so the action's own return
     * value is discarded.
     */
    constructor(action: Function0<*>) : super() {
        this.kind = 0
        this.target = action
    }

    /**
     * The result is Unit for branches that only act and the read or built value otherwise, so a
     * caller must know which kind it created to use the returned Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
                return Unit
            }

            1 -> {
                // Deliver pending invalidations until no more changes are queued
                do {
                    // Each pass delivers what is already invalidated and then asks drainChanges
                    // whether to go again; the pass repeats while it returns true, so the flush
                    // ends only once it reports false.
                    val observer = target as StateObserver
                    // The lock on scopeMaps keeps two threads from delivering at once; JVM
                    // monitors are reentrant, so a nested call on the same thread enters the
                    // block, sees sendingNotifications already true and skips delivery instead of
                    // walking the maps again.
                    synchronized(observer.scopeMaps as GrowableVector) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            // The finally resets the flag even when an onChanged callback throws;
                            // without it every later flush would find the flag set and deliver
                            // nothing.
                            try {
                                val scopeMaps = observer.scopeMaps as GrowableVector
                                val size = scopeMaps.size
                                // The do-while reads content[index] before checking the bound, so
                                // this guard keeps an empty vector from being read at all.
                                if (size > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    // Worked trace: with two scope maps holding 3 and 0
                                    // invalidated values, onChanged runs three times for the first
                                    // map and not at all for the second, and both sets end empty.
                                    do {
                                        val scopes = content[index] as ObservedScopes
                                        val invalidated = scopes.invalidated
                                        val values = invalidated.values
                                        val count = invalidated.size
                                        for (valueIndex in 0 until count) {
                                            val value = values[valueIndex]
                                            scopes.onChanged.invoke(value)
                                        }
                                        // Cleared after delivery so values already sent are not
                                        // sent again on the next pass of the outer loop.
                                        invalidated.clear()
                                    } while (++index < size)
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(target as StateObserver))
                return Unit
            }

            2 -> {
                (target as androidx.lifecycle.j_2).m = null
                return Unit
            }

            3 -> {
                val owner = target as ViewModelStoreOwner
                // The key is a fixed string, so every call asks the provider for the same SavedStateHandlesVM
                // entry of this owner.
                val factory = SavedStateHandlesVMFactory()
                return ViewModelProvider(owner, factory)
                    .getWithKey(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
            }

            4 -> {
                (target as Action).invoke()
                return Unit
            }

            5 -> {
                // complete returns true only for the call that completes the deferred; any later
                // call leaves it unchanged and returns false.
                return (target as CompletableDeferred<Unit>).complete(Unit)
            }

            6 -> {
                (target as ClickableRow).onClick().invoke()
                return Unit
            }

            7 -> {
                // A null onClick makes this branch do nothing but return Unit.
                val onClick = (target as ButtonModel).onClick
                if (onClick != null) {
                    onClick.invoke()
                }
                return Unit
            }

            8 -> return (target as LinkState).current

            // The value is cast to a non-null Boolean, so a null or non-Boolean value throws here.
            9 -> return (target as ToggleState).enabled.value as Boolean

            10 -> return (target as Array<Any?>).iterator()

            11 -> {
                // Reprocesses queued focus work in three phases that must run in this order:
                // collect focus targets reached from the invalidated properties nodes, notify or
                // defer each invalidated event listener against those targets, then let the
                // collected targets recompute their state. Each phase's set is cleared once it is
                // done, and the checks at the end confirm all of them stayed empty.
                val queue = target as InvalidationQueue
                val iterator = (queue.propertiesNodes as LinkedHashSet<*>).iterator()
                var targets = queue.targetNodes as LinkedHashSet<FocusTarget>
                // Collect the focus targets reachable from every invalidated properties node
                while (true) {
                    val hasNext = iterator.hasNext()
                    targets = queue.targetNodes as LinkedHashSet<FocusTarget>
                    if (!hasNext) {
                        break
                    }
                    val propertiesNode = iterator.next() as Node
                    val self = propertiesNode.self
                    // A detached properties node contributes nothing; for an attached one the
                    // node's own chain is searched first, following delegates whose kind set has
                    // the 0x400 bit.
                    if (self.isAttached) {
                        var node: Node? = self
                        var stack: GrowableVector? = null
                        while (node != null) {
                            if (node is FocusTarget) {
                                targets.add(node)
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegateHolder) {
                                // A holder with one matching delegate continues with that delegate
                                // directly; with two or more, the first and every later matching
                                // delegate go on the stack and are popped in turn, so each
                                // matching delegate is still visited.
                                var delegate: Node? = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        // Trace for delegates D1 and D2 that both have the bit: D1
                                        // becomes node, then D1 and D2 are pushed, and popping
                                        // visits D2 before D1.
                                        if (++count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableVector()
                                                stack.content = arrayOfNulls<Node>(16)
                                                stack.size = 0
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = NodeTraversal.pop(stack)
                        }
                        val root = propertiesNode.self
                        if (!root.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        val branches = GrowableVector()
                        branches.content = arrayOfNulls<Node>(16)
                        branches.size = 0
                        // The subtree search starts from root's child if it has one; otherwise
                        // NodeTraversal.addChildren seeds the branches from root.
                        val child = root.child
                        if (child == null) {
                            NodeTraversal.addChildren(branches, root)
                        } else {
                            branches.add(child)
                        }
                        // Branches are taken from the end, so the search is depth-first; a branch
                        // whose aggregate child kind set lacks the 0x400 bit is not walked, only
                        // its children are queued.
                        while (branches.isNotEmpty()) {
                            val popped = branches.removeAt(branches.size - 1) as Node
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildren(branches, popped)
                                continue
                            }
                            // Inside a branch the chain is followed to its first node with the
                            // bit; that node and its delegates are searched and the break ends the
                            // branch, so nothing below that node is queued or visited.
                            var branch: Node? = popped
                            while (branch != null) {
                                if ((branch.kindSet and 0x400) != 0) {
                                    var nested: GrowableVector? = null
                                    while (branch != null) {
                                        if (branch is FocusTarget) {
                                            targets.add(branch)
                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegateHolder) {
                                            var delegate: Node? = branch.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        branch = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = GrowableVector()
                                                            nested.content = arrayOfNulls<Node>(16)
                                                            nested.size = 0
                                                        }
                                                        if (branch != null) {
                                                            nested.add(branch)
                                                            branch = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        branch = NodeTraversal.pop(nested)
                                    }
                                    break
                                }
                                branch = branch.child
                            }
                        }
                    }
                }
                // Phase 1 is complete, so the properties set is emptied before any listener runs.
                val properties = queue.propertiesNodes as LinkedHashSet<*>
                properties.clear()
                // Holds collected targets that some attached event listener reached; that listener
                // was not notified here, and phase 3 refreshes these targets even when their state
                // is unchanged.
                val invalidated = LinkedHashSet<FocusTarget>()
                val events = queue.eventNodes as LinkedHashSet<FocusEventListener>
                // Shared across listeners instead of being local per scan, so it is reset after
                // each delegate scan and after each listener to keep counts from leaking between
                // them.
                var delegateCount = 0
                // Recompute the focus state reported to every invalidated event node
                for (listener in events) {
                    val eventNode = listener as Node
                    var node: Node? = eventNode.self
                    val attached = eventNode.self.isAttached
                    var state = FocusStatus.Inactive
                    // A detached listener is told Inactive at once and its subtree is not
                    // searched.
                    if (!attached) {
                        listener.onFocusEvent(state)
                    } else {
                        var lastTarget: FocusTarget? = null
                        var stack: GrowableVector? = null
                        var hasMultipleTargets = false
                        var requiresUpdate = true
                        while (node != null) {
                            if (node is FocusTarget) {
                                val focusTarget: FocusTarget = node
                                if (lastTarget != null) {
                                    hasMultipleTargets = true
                                }
                                // Finding a target that phase 1 collected clears requiresUpdate:
                                // the listener is left for that target's refresh in phase 3
                                // instead of being notified now.
                                if (targets.contains(focusTarget)) {
                                    invalidated.add(focusTarget)
                                    requiresUpdate = false
                                }
                                lastTarget = focusTarget
                            } else if ((node.kindSet and 0x400) != 0 && node is DelegateHolder) {
                                var delegate: Node? = node.delegate
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        if (++delegateCount == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = GrowableVector()
                                                stack.content = arrayOfNulls<Node>(16)
                                                stack.size = 0
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (delegateCount == 1) {
                                    delegateCount = 0
                                    continue
                                }
                            }
                            node = NodeTraversal.pop(stack)
                            delegateCount = 0
                        }
                        val root = eventNode.self
                        if (!root.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        val branches = GrowableVector()
                        branches.content = arrayOfNulls<Node>(16)
                        branches.size = 0
                        val child = root.child
                        if (child == null) {
                            NodeTraversal.addChildren(branches, root)
                        } else {
                            branches.add(child)
                        }
                        while (branches.isNotEmpty()) {
                            val popped = branches.removeAt(branches.size - 1) as Node
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildren(branches, popped)
                                continue
                            }
                            var branch: Node? = popped
                            while (branch != null) {
                                if ((branch.kindSet and 0x400) != 0) {
                                    var nested: GrowableVector? = null
                                    while (branch != null) {
                                        if (branch is FocusTarget) {
                                            val focusTarget: FocusTarget = branch
                                            if (lastTarget != null) {
                                                hasMultipleTargets = true
                                            }
                                            if (targets.contains(focusTarget)) {
                                                invalidated.add(focusTarget)
                                                requiresUpdate = false
                                            }
                                            lastTarget = focusTarget
                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegateHolder) {
                                            var delegate: Node? = branch.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        branch = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = GrowableVector()
                                                            nested.content = arrayOfNulls<Node>(16)
                                                            nested.size = 0
                                                        }
                                                        if (branch != null) {
                                                            nested.add(branch)
                                                            branch = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        branch = NodeTraversal.pop(nested)
                                    }
                                    break
                                }
                                branch = branch.child
                            }
                        }
                        // The reported state comes from the listener's focusState() when more than one target was found,
                        // from the single target's focusState when exactly one was found, and is
                        // Inactive otherwise.
                        if (requiresUpdate) {
                            // Example: a listener that reaches targets A and B, where only B was
                            // collected, gets no call here and B lands in invalidated; a listener
                            // reaching only an uncollected A is told A's focusState.
                            if (hasMultipleTargets) {
                                state = listener.focusState()
                            } else if (lastTarget != null) {
                                state = lastTarget.focusState
                            }
                            listener.onFocusEvent(state)
                        }
                    }
                    delegateCount = 0
                }
                // Events are cleared only after every listener was handled, while targets stays
                // filled because phase 3 still reads it.
                events.clear()
                // Each attached target recomputes its state. refreshFocusEventNodes() runs only when that state changed
                // or a listener was deferred to the target above. Detached targets are skipped but
                // still dropped by the clear below.
                for (focusTarget in targets) {
                    if (focusTarget.isAttached) {
                        val previousState = focusTarget.focusState
                        focusTarget.invalidateFocus()
                        if (previousState == focusTarget.focusState && !invalidated.contains(focusTarget)) {
                            continue
                        }
                        focusTarget.refreshFocusEventNodes()
                    }
                }
                // Cleared after the loop rather than inside it, because removing from a
                // LinkedHashSet while iterating it throws ConcurrentModificationException.
                targets.clear()
                invalidated.clear()
                // All three sets were cleared above, so these checks fail only if nodes were added
                // to them afterwards, for example by onFocusEvent, focusState, invalidateFocus or
                // refreshFocusEventNodes.
                if (!properties.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusProperties nodes")
                }
                if (!events.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusEvent nodes")
                }
                if (!targets.isEmpty()) {
                    throw IllegalStateException("Unprocessed FocusTarget nodes")
                }
                return Unit
            }

            12 -> {
                (target as FocusTarget).onReadsChanged()
                return Unit
            }

            13 -> {
                (target as Task).invoke()
                return Unit
            }

            // The fixed name means every call returns the same
            // preferences file.
            14 -> return (target as PrefsRepository).context.getSharedPreferences("DefaultPrefsRepository", Context.MODE_PRIVATE)

            15 -> return (target as Component).getModule().create()

            16 -> return (target as PrefsProvider).source.load()

            17 -> {
                val controller = target as SheetController
                // If no listener is set the close event is dropped and the branch still returns
                // Unit.
                val event = CloseEvent.INSTANCE
                val handler = controller.handler
                val listener: MultiCaseLambda? = handler.listener
                if (listener != null) {
                    listener.invoke(event)
                }
                return Unit
            }

            18 -> {
                val version = target as Version
                // Packs the parts into 32-bit fields as major·2^64 + minor·2^32 + patch; for 1, 2
                // and 3 that is 18446744082299486211. Comparing results orders versions by major,
                // then minor, then patch while minor and patch stay within 0 to 2^32 − 1.
                return BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }

            19 -> {
                val state = target as HandledState
                // handled is set before onHandled runs, so the callback already sees it as true,
                // and it stays true even if the callback throws.
                state.handled = true
                (state.onHandled as Function0<*>).invoke()
                return Unit
            }

            20 -> {
                (target as DialogState).visible.value = true
                return Unit
            }

            21 -> return ((target as InstanceProvider).get() as AppConfig).value

            22 -> {
                val activity = target as FragmentActivity
                val application: Application = activity.application
                val factory = ViewModelFactory(application, 2)
                // ViewModelProvider.get returns the WebViewModel already stored for this activity
                // if there is one, so the factory is used only when none exists yet.
                return ViewModelProvider(activity, factory).get(WebViewModel::class.java)
            }

            23 -> return (target as CardNumberEditText).P

            24 -> {
                (target as WebViewState).finished = true
                return Unit
            }

            25 -> {
                // Referer is added only when args has a referrer; since Map.plus lets right-hand
                // entries win, it replaces any Referer from the factory, e.g. {A=x, Referer=old}
                // plus {Referer=r} gives {A=x, Referer=r}.
                val headers = buildMap {
                    val referrer = (target as WebViewScreen).args.referrer
                    if (referrer != null) {
                        put("Referer", referrer)
                    }
                }
                val factory = RequestHeadersFactory(6)
                return factory.headers(null) + headers
            }

            26 -> return (target as InputState).value

            27 -> return (target as InputNode).computeValue()

            // Yields -1 when the key is absent or its value cannot be read as a long.
            28 -> return (target as JSONObject)
                .optLong("timestamp", -1L)

            else -> {
                // Every kind without its own branch lands here, so target must be a SavedStateHandle. Only a
                // stored ActiveSession is replaced; a null or any other state is left as it is.
                val handle = target as SavedStateHandle
                // A stored value that is neither null nor a SessionState makes this cast throw.
                val session = handle.b("STRIPE_ANALYTICS_LOCAL_SESSION") as SessionState?
                if (session != null) {
                    // An active session gets a fresh id
                    if (session is ActiveSession) {
                        // The same UUID is set on SessionTracker.sessionId and, as a string,
                        // inside the new ActiveSession handed to the handle under the key it was
                        // read from.
                        val uuid = UUID.randomUUID()
                        SessionTracker.sessionId = uuid
                        handle.d(
                            ActiveSession(
                                uuid
                                    .toString()
                            ),
                            "STRIPE_ANALYTICS_LOCAL_SESSION"
                        )
                    }
                }
                return Unit
            }
        }
    }
}
