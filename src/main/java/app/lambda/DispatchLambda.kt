/*
 * Bundles seventeen small no-argument actions into one class: caseIndex picks the branch, and
 * target supplies the object that branch casts and acts on. Branches run only for their side
 * effects return Unit, the press and click branches return Booleans, and the rest return whatever
 * they read, convert or load. Nothing is kept between calls except the two constructor fields, so
 * each call works on the current state of target.
 */
package app.lambda

import actions.PendingAction
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.a_2
import app.context.ContextHolder
import cache.CacheEntry
import clickable.ClickNode
import clickable.FocusSearchNode
import clickable.PressDefaults
import clickable.PressableNode
import coroutines.ResultSource
import focus.FocusArea
import focus.FocusTarget
import geometry.Bounds
import geometry.PackedOffset
import helpers.Conversions
import helpers.FocusMoves
import layout.SlotInfo
import layout.SubcomposeHost
import modifier.ModifierNode
import modifierlocal.LocalKey
import modifierlocal.ModifierLocalRegistry
import node.CompatNode
import node.Coordinator
import node.DelegatingModifierNode
import node.NodeTraversal
import platform.ClearableSlot
import platform.PlatformLocals
import relocation.PendingRequest
import relocation.RelocationNode
import relocation.ScrollLocals
import relocation.ScrollNode
import tasks.ScheduledTask
import vector.NodeVector
import kotlin.jvm.internal.Lambda

/**
 * Each branch casts target to the type it needs, so a caseIndex paired with a target of another
 * type fails with ClassCastException; any index outside 0 to 15, negatives included, reaches the
 * cache-loading branch.
 */
class DispatchLambda(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(0), () -> Any?
{
    override operator fun invoke(): Any?
    {
        // Shared Unit result for the branches that act only through side effects.
        val n = Unit
        val t = target
        return when (caseIndex)
        {
            // Returns only the simple class name of the view model; StateViewModel's constructor
            // passes its own instance with index 0.
            0 -> (t as StateViewModel).javaClass.simpleName
            // Opens the named SharedPreferences file in private mode from the holder's context;
            // the context is cast, so a holder whose context is not a Context fails here.
            1 -> ((t as ContextHolder).context as Context).getSharedPreferences("InMemoryCardAccountRangeSource.Store.2", Context.MODE_PRIVATE)
            2 ->
            {
                (t as PendingAction).invoke()
                n
            }
            3 ->
            {
                // Marks every slot in the state's map with forceRecompose, whatever each slot held
                // before.
                val state = (t as SubcomposeHost).state()
                val iterator = state.slots.entries.iterator()
                while (iterator.hasNext())
                {
                    (iterator.next().value as SlotInfo).forceRecompose = true
                }
                val root = state.root
                // a_2.Q is called on the root with false and 3 only while the root's
                // measurePending flag is not set.
                if (!root.D.measurePending)
                {
                    a_2.Q(root, false, 3)
                }
                n
            }
            4 ->
            {
                val registry = t as ModifierLocalRegistry
                // Resets invalidated before draining; removals are handled before insertions, and
                // consumers are refreshed only after both.
                registry.invalidated = false
                val set = HashSet<CompatNode>()
                // removedNodes and removedKeys are parallel vectors: the node at index i pairs
                // with the key at index i, so removedKeys must be at least as long as
                // removedNodes.
                val removedNodes = registry.removedNodes
                val removedCount = removedNodes.size
                val removedKeys = registry.removedKeys
                // The do-while body runs at least once, so this count check is what keeps an empty
                // vector from being read.
                if (removedCount > 0)
                {
                    val content = removedNodes.content
                    var index = 0
                    do
                    {
                        val layoutNode = content[index] as a_2
                        val key = removedKeys.content[index] as LocalKey
                        // For a removed entry the consumers are found from the head modifier node
                        // of the stored layout node, and only while that head is attached;
                        // detached heads are skipped but still cleared below.
                        val head = layoutNode.C.f as ModifierNode
                        if (head.isAttached)
                        {
                            // Consumers are collected into the shared set instead of refreshed at
                            // once, so one reached through several nodes or keys is refreshed a
                            // single time.
                            ModifierLocalRegistry.invalidateConsumers(head, key, set)
                        }
                    } while (++index < removedCount)
                }
                // Both vectors are cleared even when entries were skipped, so the next pass starts
                // empty.
                removedNodes.clear()
                removedKeys.clear()
                val insertedNodes = registry.insertedNodes
                val insertedCount = insertedNodes.size
                val insertedKeys = registry.insertedKeys
                // Inserted entries follow the same index pairing, but each stored node is itself
                // the modifier node checked for attachment.
                if (insertedCount > 0)
                {
                    val content = insertedNodes.content
                    var index = 0
                    do
                    {
                        val inserted: ModifierNode = content[index] as CompatNode
                        val key = insertedKeys.content[index] as LocalKey
                        if (inserted.isAttached)
                        {
                            ModifierLocalRegistry.invalidateConsumers(inserted, key, set)
                        }
                    } while (++index < insertedCount)
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // Example: a consumer found through one removed key and one inserted key sits in
                // the HashSet once and gets refreshLocals once.
                for (consumer in set)
                {
                    consumer.refreshLocals()
                }
                n
            }
            5 ->
            {
                val delegate = (t as a_2).D
                // Layout is marked pending on the measure pass always, and on the lookahead pass
                // only when one exists.
                delegate.measurePass.layoutPending = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null)
                {
                    lookahead.layoutPending = true
                }
                n
            }
            6 ->
            {
                val outer = (t as Coordinator).outer
                // Only the outer coordinator's layer is invalidated; with no outer coordinator
                // nothing happens.
                if (outer != null)
                {
                    outer.invalidateLayer()
                }
                n
            }
            // Reads the source's current result and returns it after Conversions.convertResult.
            7 -> Conversions.convertResult((t as ResultSource).currentResult())
            // Empties the slot by setting its value to null.
            8 ->
            {
                (t as ClearableSlot).value = null
                n
            }
            // Calls whatever function the reference holds at call time, so reassigning element
            // beforehand changes what runs; an element that is not a no-argument function fails
            // the cast.
            9 ->
            {
                ((t as kotlin.jvm.internal.Ref.ObjectRef<*>).element as () -> Any?).invoke()
                n
            }
            10 ->
            {
                val local = ScrollLocals.inScrollContainer
                val pressable = t as PressableNode
                // Inside a scroll container the local reads true and the branch returns true
                // without looking at views.
                if (!(pressable.readLocal(local) as Boolean))
                {
                    val tapDelay = PressDefaults.tapDelay
                    // Walks up the view hierarchy looking for a parent that delays pressed state.
                    var parent = (NodeTraversal.currentValueOf(pressable, PlatformLocals.localView) as View).parent
                    // Example: the view's parent is a ViewGroup that does not delay pressed state
                    // and its grandparent is one that does; the walk breaks there and the branch
                    // returns true.
                    while (true)
                    {
                        if (parent == null || parent !is ViewGroup)
                        {
                            // This return leaves invoke itself with false, so reaching the top of
                            // the hierarchy, or a parent that is not a ViewGroup, means no
                            // delaying ancestor.
                            return false
                        }
                        if (parent.shouldDelayChildPressedState())
                        {
                            break
                        }
                        parent = parent.parent
                    }
                }
                true
            }
            // Runs the click callback and always reports true.
            11 ->
            {
                (t as ClickNode).onClick.invoke()
                true
            }
            12 ->
            {
                // Searches for a focus target in two phases: first the node itself and its chains
                // of delegates, then, once those run out, a depth-first walk over its children;
                // the first FocusTarget met wins.
                val searchNode = t as FocusSearchNode
                var current: ModifierNode? = searchNode.node
                var branches: NodeVector? = null
                var found: FocusTarget? = null
                val previousArea = FocusArea.initial
                // Looks for a focus target first among the node's own delegates, then among its children.
                search@ while (true)
                {
                    // current becomes null when the first phase has no node left and branches
                    // yields none, which starts the child walk.
                    if (current == null)
                    {
                        val self = searchNode.node
                        // The child walk needs an attached node; an unattached one throws
                        // IllegalStateException.
                        if (!self.isAttached)
                        {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // The stack starts with room for 16 nodes and no entries.
                        val stack = NodeVector()
                        stack.content = arrayOfNulls<ModifierNode>(16)
                        stack.size = 0
                        val child = self.child
                        // Seeds the stack with the direct child when there is one, otherwise with
                        // the children NodeTraversal.addChildren supplies for the node.
                        if (child == null)
                        {
                            NodeTraversal.addChildren(stack, self)
                        } else
                        {
                            stack.add(child)
                        }
                        while (stack.isNotEmpty())
                        {
                            val popped = stack.removeAt(stack.size - 1) as ModifierNode
                            // When childKindSet lacks bit 0x400 the popped chain is not scanned;
                            // only its children are pushed for later.
                            if ((popped.childKindSet and 0x400) == 0)
                            {
                                NodeTraversal.addChildren(stack, popped)
                                continue
                            }
                            var node: ModifierNode? = popped
                            // Otherwise walks down the chain to the first node whose kindSet has
                            // bit 0x400 and searches only that node and its delegates; the popped
                            // node's children are not pushed, so the walk goes no deeper under it.
                            chain@ while (node != null)
                            {
                                if ((node.kindSet and 0x400) != 0)
                                {
                                    var nested: NodeVector? = null
                                    while (node != null)
                                    {
                                        // Any FocusTarget ends the whole search at once.
                                        if (node is FocusTarget)
                                        {
                                            found = node
                                            break@search
                                        }
                                        // A single matching delegate replaces node in place; on a
                                        // second match the first one and every later match go into
                                        // nested, and the walk pops from there.
                                        if ((node.kindSet and 0x400) != 0 && node is DelegatingModifierNode)
                                        {
                                            var delegate = node.firstDelegate
                                            var count = 0
                                            while (delegate != null)
                                            {
                                                if ((delegate.kindSet and 0x400) != 0)
                                                {
                                                    if (++count == 1)
                                                    {
                                                        node = delegate
                                                    } else
                                                    {
                                                        if (nested == null)
                                                        {
                                                            nested = NodeVector()
                                                            nested.content = arrayOfNulls<ModifierNode>(16)
                                                            nested.size = 0
                                                        }
                                                        if (node != null)
                                                        {
                                                            nested.add(node)
                                                            node = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // With exactly one match the loop repeats on that
                                            // delegate without touching nested.
                                            if (count == 1)
                                            {
                                                continue
                                            }
                                        }
                                        // With no match or several, the next node comes from
                                        // nested through NodeTraversal.pop.
                                        node = NodeTraversal.pop(nested)
                                    }
                                    break@chain
                                }
                                node = node.child
                            }
                        }
                        break@search
                    }
                    // First phase: the starting node gets the same delegate expansion as in the
                    // child walk, with branches holding the extra matching delegates.
                    if (current !is FocusTarget)
                    {
                        if ((current.kindSet and 0x400) != 0 && current is DelegatingModifierNode)
                        {
                            var delegate = current.firstDelegate
                            var count = 0
                            while (delegate != null)
                            {
                                if ((delegate.kindSet and 0x400) != 0)
                                {
                                    if (++count == 1)
                                    {
                                        current = delegate
                                    } else
                                    {
                                        if (branches == null)
                                        {
                                            branches = NodeVector()
                                            branches.content = arrayOfNulls<ModifierNode>(16)
                                            branches.size = 0
                                        }
                                        if (current != null)
                                        {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1)
                            {
                                continue@search
                            }
                        }
                        // A node that is neither a target nor expands to a single delegate gives
                        // way to the next entry popped from branches.
                        current = NodeTraversal.pop(branches)
                        continue@search
                    }
                    found = current
                    break@search
                }
                val focusTarget = found
                // No target gives false; a target whose properties allow focus goes to w_2.T,
                // otherwise FocusMoves.moveFocus gets the target, 7 and the initial area.
                if (focusTarget == null)
                {
                    false
                } else if (focusTarget.properties().canFocus)
                {
                    com.google.android.gms.common.api.internal.w_2.T(focusTarget)
                } else
                {
                    FocusMoves.moveFocus(focusTarget, 7, previousArea)
                }
            }
            // Runs the scheduled task and returns Unit.
            13 ->
            {
                (t as ScheduledTask).invoke()
                n
            }
            14 ->
            {
                val relocator = t as RelocationNode
                // Requests are examined from the end of the queue.
                val queue = relocator.requests
                // Resumes queued requests whose bounds need no further scrolling.
                while (queue.items.isNotEmpty())
                {
                    val items = queue.items
                    if (items.isEmpty())
                    {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val last = items.size - 1
                    // A request is resumed with Unit when its bounds are null or already need a
                    // zero offset in the viewport; the first one that still needs scrolling stops
                    // the loop and stays queued with all before it. Example: queue [A, B] where B
                    // needs no offset and A does: B is removed and resumed, then A stops the loop.
                    val bounds = (items.content[last] as PendingRequest).bounds.invoke() as Bounds?
                    if (if (bounds == null) false else !PackedOffset.same(relocator.offsetFor(bounds, relocator.viewportSize), PackedOffset.zero))
                    {
                        break
                    }
                    (items.removeAt(items.size - 1) as PendingRequest).continuation.resumeWith(Result.success(n))
                }
                // Focus tracking is turned off once the focused bounds need no offset; null
                // focused bounds leave it on.
                if (relocator.trackingFocus)
                {
                    val bounds = relocator.focusedBounds()
                    if (bounds != null && PackedOffset.same(relocator.offsetFor(bounds, relocator.viewportSize), PackedOffset.zero))
                    {
                        relocator.trackingFocus = false
                    }
                }
                // The animation target is recomputed on every call, after the queue and focus
                // tracking above are updated.
                val delta = RelocationNode.computeDelta(relocator)
                relocator.animation.targetDelta = delta
                n
            }
            // Returns the enabled check's result; a result that is not a Boolean fails the cast.
            15 -> (t as ScrollNode).enabledCheck.invoke() as Boolean
            else ->
            {
                // Any other index asks the entry's loader to load its key and returns whatever the
                // loader returns.
                val entry = t as CacheEntry
                entry.loader.load(entry.key)
            }
        }
    }
}
