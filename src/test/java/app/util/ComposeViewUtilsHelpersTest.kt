/*
 * Exercises static helpers reached through the ComposeViewUtils companion on a Robolectric
 * runtime: view, fragment and activity lookup, themed attribute reading, text layout parameters,
 * action mode wrapping, handlers, notification delegation, two-dimensional focus search,
 * placeholder form elements and small numeric and range checks. Tests that depend on the platform
 * level temporarily overwrite Build.VERSION.SDK_INT through atSdk, which always restores the saved
 * value so later tests see the runner's level. Focus tests build FocusNode trees with the target
 * helper and record each node handed to the found callback so the last one can be checked.
 */
package app.util

import android.R.attr
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Looper
import android.text.TextDirectionHeuristics as H
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusStateImpl.*
import androidx.fragment.app.Fragment
import app.program.R
import collection.AddressCollectionMode
import collection.CollectionMode
import elements.AddressElement
import elements.FieldKind
import elements.MandateTextElement
import elements.NameElement
import elements.PhoneElement
import focus.FocusNode
import formargs.BillingCollection
import foundation.BorderLine
import geometry.Bounds
import graphics.SolidBrush
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import textview.ActionModeCallbackWrapper
import widget.StyledAttributes
import java.lang.reflect.Proxy
import app.util.ComposeViewUtils.Companion as C

/**
 * Needs the Robolectric runner because every test creates real views, resources, a themed
 * application or system services.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeViewUtilsHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Overwrites the static SDK_INT by reflection so version-gated branches can be driven from a
     * test. The finally block puts the saved value back even when the block throws, otherwise a
     * failed assertion would leak the fake level into other tests.
     */
    private fun <T> atSdk(sdk: Int, block: () -> T): T {
        val saved = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try { return block() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", saved) }
    }

    /**
     * Returns the throwable raised by the block; the !! makes the test fail with a
     * NullPointerException when nothing is thrown.
     */
    private fun thrown(block: () -> Unit) = runCatching(block).exceptionOrNull()!!

    @Test
    fun viewFragmentAndActivityLookup() {
        val leaf = View(app).apply { id = 9 }
        val root = FrameLayout(app).apply { id = 5; addView(FrameLayout(app).apply { addView(leaf) }) }
        // Id 5 belongs to root itself, so a null result shows that only descendants are matched;
        // id 9 sits two levels down and must still be found.
        assertNull(C.findChildViewById(root, 5))
        assertSame(leaf, C.findChildViewById(root, 9))
        val fragment = Fragment()
        root.setTag(R.id.fragment_container_view_tag, fragment)
        // The fragment tag is set only on root, so finding it from leaf shows the lookup climbs
        // through the parents; a detached view has no tagged ancestor and yields null.
        assertSame(fragment, C.getFragmentForView(leaf))
        assertNull(C.getFragmentForView(View(app)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        // The activity is wrapped twice, so the search must unwrap base contexts repeatedly; the
        // bare application never reaches one and yields null.
        assertSame(activity, C.findComponentActivity(ContextWrapper(ContextWrapper(activity))))
        assertNull(C.findComponentActivity(app))
    }

    @Test
    fun themedAttributes() {
        // Mixes a resource reference, a literal colour, a drawable, a theme attribute reference
        // and a raw pixel size so each helper meets both direct and indirect values.
        val set = Robolectric.buildAttributeSet().addAttribute(attr.textColor, "@android:color/white").addAttribute(attr.textColorHint, "#ff0000")
            .addAttribute(attr.background, "@android:drawable/btn_default").addAttribute(attr.padding, "?android:attr/listPreferredItemHeight")
            .addAttribute(attr.paddingTop, "12px").build()
        val array = app.resources.obtainAttributes(set, intArrayOf(attr.textColor, attr.textColorHint, attr.background, attr.padding, attr.paddingTop))
        assertEquals(Color.WHITE, C.getColorStateList(app, array, 0)!!.defaultColor)
        assertEquals(Color.RED, C.getColorStateList(app, array, 1)!!.defaultColor)
        assertEquals(Color.WHITE, C.getTintColorStateList(app, StyledAttributes(app, array), 0)!!.defaultColor)
        assertNotNull(C.getDrawable(app, array, 2))
        // Index 1 holds the literal colour, which getDrawable is expected to turn into a
        // ColorDrawable of that colour.
        assertEquals(Color.RED, (C.getDrawable(app, array, 1) as ColorDrawable).color)
        // The padding attribute points at a theme attribute, so the expected size is computed by
        // resolving listPreferredItemHeight through the theme the same way.
        val tv = TypedValue().also { app.theme.resolveAttribute(attr.listPreferredItemHeight, it, true) }
        assertEquals(TypedValue.complexToDimensionPixelSize(tv.data, app.resources.displayMetrics), C.getDimensionPixelSize(app, array, 3, -1))
        assertEquals(12, C.getDimensionPixelSize(app, array, 4, -1))
    }

    @Test
    fun textMetricsParams() {
        // Sets the RTL support flag on the application so an explicit RTL text direction on the
        // view is honoured rather than forced to LTR.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL
        val view = AppCompatTextView(app).apply { breakStrategy = 2 }
        assertEquals(2, C.getTextMetricsParams(view).breakStrategy)
        // At level 27 the direction heuristic is derived by the helper: the default gives
        // FIRSTSTRONG_LTR, an explicit RTL gives RTL, and a password transformation is expected to
        // override it with LTR.
        atSdk(27) {
            assertSame(H.FIRSTSTRONG_LTR, C.getTextMetricsParams(view).textDirection)
            view.textDirection = View.TEXT_DIRECTION_RTL
            assertSame(H.RTL, C.getTextMetricsParams(view).textDirection)
            view.transformationMethod = PasswordTransformationMethod.getInstance()
            assertSame(H.LTR, C.getTextMetricsParams(view).textDirection)
        }
    }

    @Test
    fun baselinePadding() {
        val view = TextView(app)
        C.setFirstBaselineToTopHeight(view, 40)
        assertEquals(40, view.firstBaselineToTopHeight)
        // Passing the font bottom plus 30 means the remaining 30 pixels must become bottom
        // padding.
        C.setLastBaselineToBottomHeight(view, view.paint.fontMetricsInt.bottom + 30)
        assertEquals(30, view.paddingBottom)
        // Zero is expected to leave the earlier padding of 30 untouched, while a negative height
        // must throw IllegalArgumentException.
        C.setLastBaselineToBottomHeight(view, 0)
        assertEquals(30, view.paddingBottom)
        assertTrue(thrown { C.setLastBaselineToBottomHeight(view, -1) } is IllegalArgumentException)
    }

    @Test
    fun actionModeWrapOnOreoOnly() {
        // A dynamic proxy gives a throwaway ActionMode.Callback whose methods all return null,
        // enough for identity checks.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionMode.Callback::class.java)) { _, _, _ -> null } as ActionMode.Callback
        val view = TextView(app)
        // At the runner's own level the callback comes back unchanged; only at level 27 is it
        // wrapped, and wrapping an existing wrapper returns it as is. Unwrapping works for both
        // wrapped and plain callbacks.
        assertSame(callback, C.wrapActionModeCallback(callback, view))
        val wrapped = atSdk(27) { C.wrapActionModeCallback(callback, view) }
        assertTrue(wrapped is ActionModeCallbackWrapper)
        assertSame(wrapped, atSdk(27) { C.wrapActionModeCallback(wrapped, view) })
        assertSame(callback, C.unwrapActionModeCallback(wrapped))
        assertSame(callback, C.unwrapActionModeCallback(callback))
    }

    @Test
    fun asyncHandlerOnBothPaths() {
        // Both the new-level path and the level-27 path must yield a handler on the given looper
        // whose internal asynchronous flag is set.
        for (sdk in listOf(35, 27)) {
            val handler = atSdk(sdk) { C.createAsyncHandler(Looper.getMainLooper()) }
            assertSame(Looper.getMainLooper(), handler.looper)
            assertTrue(ReflectionHelpers.getField<Boolean>(handler, "mAsynchronous"))
        }
    }

    @Test
    fun notificationProxyAndFontScale() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Delegation is expected to be off before initNotificationDelegation runs, on afterwards,
        // and reported off when the level is faked to 28.
        assertFalse(C.isProxyNotificationEnabled(app))
        C.initNotificationDelegation(app)
        assertEquals("com.google.android.gms", manager.notificationDelegate)
        assertTrue(C.isProxyNotificationEnabled(app))
        assertFalse(atSdk(28) { C.isProxyNotificationEnabled(app) })
        // After the delegate is cleared by hand, a second init is expected to leave proxying
        // reported as off.
        manager.notificationDelegate = null
        C.initNotificationDelegation(app)
        assertFalse(C.isProxyNotificationEnabled(app))
        fun scaled(scale: Float) = app.createConfigurationContext(Configuration(app.resources.configuration).apply { fontScale = scale })
        // Places the large-font threshold between 1.29 and 1.3.
        assertTrue(C.hasLargeFontScale(scaled(1.3f)))
        assertFalse(C.hasLargeFontScale(scaled(1.29f)))
    }

    @Test
    fun focusGeometryRules() {
        val source = Bounds(100f, 0f, 200f, 10f)
        // Direction 3 accepts a rect lying wholly before the source's left edge and rejects one
        // overlapping it.
        assertTrue(C.isCandidate(3, Bounds(0f, 0f, 100f, 10f), source))
        assertFalse(C.isCandidate(3, Bounds(150f, 0f, 250f, 10f), source))
        // The expected 1325 matches 13×10²+5²: a 10-pixel gap from the candidate's right edge at
        // 90 to the source's left edge at 100, and 5 pixels between vertical centres 10 and 5.
        assertEquals(1325L, C.calculateFocusScore(3, source, Bounds(80f, 5f, 90f, 15f)))
        assertFalse(C.beamOverlaps(5, Bounds(200f, 0f, 300f, 10f), source))
        val up = Bounds(0f, 100f, 10f, 110f)
        // From a source at y 100, a candidate at y 50 to 60 sharing the source's column is
        // expected to beat one shifted to x 50 but not one at y 80 to 90.
        assertTrue(C.isBetterDirectionalCandidate(up, Bounds(0f, 50f, 10f, 60f), Bounds(50f, 40f, 60f, 50f), 5))
        assertFalse(C.isBetterDirectionalCandidate(up, Bounds(0f, 50f, 10f, 60f), Bounds(50f, 80f, 60f, 90f), 5))
        // Any direction number outside the two-dimensional set makes isCandidate throw with this
        // message.
        assertEquals("This function should only be used for 2-D focus search", thrown { C.isCandidate(1, source, source) }.message)
    }

    /**
     * Builds an attached 10×10 node starting at left whose kind masks make it a search target,
     * with the given state and layout children.
     */
    private fun target(left: Float, state: FocusStateImpl = Inactive, vararg children: FocusNode) = FocusNode().apply {
        isAttached = true; kindSet = 0x400; childKindSet = 0x400
        bounds = Bounds(left, 0f, left + 10f, 10f); focusState = state; layoutChildren += children
    }

    @Test
    fun focusSearchOverTheTree() {
        val found = ArrayList<FocusNode>()
        // Records every node offered and answers true, so the return value of the search shows
        // whether a node was offered.
        val onFound: (FocusNode) -> Any? = { found += it; true }
        val b = target(20f)
        val c = target(50f)
        // The Active child sits at x 0, so direction 4 moves to b at 20 before c at 50, while
        // direction 3 has nothing before x 0 and returns false.
        val parent = target(0f, ActiveParent, target(0f, Active), b, c)
        assertEquals(true, C.findNextFocusInActiveParent(parent, 4, onFound))
        assertSame(b, found.last())
        assertEquals(false, C.findNextFocusInActiveParent(parent, 3, onFound))
        b.canFocus = false
        // With b unfocusable the search skips it and reaches c.
        assertEquals(true, C.findNextFocusInActiveParent(parent, 4, onFound))
        assertSame(c, found.last())
        val inner = target(30f)
        // The middle node cannot take focus, so the search must descend through it to inner.
        val group = target(0f, Active, target(10f).apply { canFocus = false; layoutChildren += inner })
        assertEquals(true, C.findNextFocusInActiveParent(group, 4, onFound))
        assertSame(inner, found.last())
        // A Captured row spanning 0 to 60 searched in direction 3 is expected to pick its child at
        // 40.
        val row = target(0f, Captured, target(10f), target(40f)).apply { bounds = Bounds(0f, 0f, 60f, 10f) }
        C.findNextFocusInActiveParent(row, 3, onFound)
        assertEquals(40f, found.last().bounds.left)
        val lone = target(0f)
        // A lone Inactive node with no children is offered itself while focusable and nothing once
        // canFocus is false.
        assertEquals(true, C.findNextFocusInActiveParent(lone, 4, onFound))
        lone.canFocus = false
        assertEquals(false, C.findNextFocusInActiveParent(lone, 4, onFound))
        val orphan = target(0f, ActiveParent, target(10f))
        // ActiveParent without an Active child breaks the tree's state rule and must throw.
        assertEquals("ActiveParent must have a focusedChild", thrown { C.findNextFocusInActiveParent(orphan, 4, onFound) }.message)
    }

    @Test
    fun placeholderElementsFollowCollectionModes() {
        // Wraps createPlaceholderElement with an empty identifier list and no mandate by default.
        fun make(kind: FieldKind, config: BillingCollection, list: List<Any?> = emptyList(), mandate: Boolean = false) =
            C.createPlaceholderElement(kind, list, mandate, config)
        val auto = BillingCollection()
        // Always forces a NameElement with no identifier present; the default configuration needs
        // the identifier in the list, and Never returns null even when it is listed.
        assertTrue(make(FieldKind.Name, BillingCollection(name = CollectionMode.Always)) is NameElement)
        assertTrue(make(FieldKind.Name, auto, listOf(FieldIdentifier.name)) is NameElement)
        assertNull(make(FieldKind.Email, BillingCollection(email = CollectionMode.Never), listOf(FieldIdentifier.email)))
        assertTrue(make(FieldKind.Phone, auto, listOf(FieldIdentifier.phone)) is PhoneElement)
        val full = BillingCollection(address = AddressCollectionMode.Full)
        // Full address collection yields an AddressElement whose hideCountry follows the field
        // kind.
        assertFalse((make(FieldKind.BillingAddress, full) as AddressElement).hideCountry)
        assertTrue((make(FieldKind.BillingAddressWithoutCountry, full) as AddressElement).hideCountry)
        val addressId = FieldIdentifier("billing_details[address]")
        assertTrue(make(FieldKind.BillingAddress, auto, listOf(addressId)) is AddressElement)
        assertNull(make(FieldKind.BillingAddress, BillingCollection(address = AddressCollectionMode.Never), listOf(addressId)))
        // The SEPA mandate element is built only when the mandate flag is true; without it, and
        // for Unknown kinds, the result is null.
        val mandate = make(FieldKind.SepaMandate, auto, mandate = true) as MandateTextElement
        assertEquals(FieldIdentifier("sepa_mandate"), mandate.identifier)
        assertTrue(app.getString(mandate.stringRes).contains("SEPA Direct Debit"))
        assertNull(make(FieldKind.SepaMandate, auto))
        assertNull(make(FieldKind.Unknown, full))
    }

    @Test
    fun numbersRangesAndBorders() {
        // Reading -1's bits as unsigned gives 2⁶⁴−1, which as a double rounds to 2⁶⁴,
        // 1.8446744073709552E19.
        assertEquals(1.8446744073709552E19, C.toUnsignedDouble(-1L), 0.0)
        // An empty range with equal ends inside the size passes; a negative start throws
        // IndexOutOfBoundsException and a start after the end throws IllegalArgumentException,
        // each with a fixed message.
        C.checkRangeIndexes(2, 2, 5)
        val index = thrown { C.checkRangeIndexes(-1, 3, 5) }
        assertTrue(index is IndexOutOfBoundsException && index.message == "fromIndex: -1, toIndex: 3, size: 5")
        val order = thrown { C.checkRangeIndexes(3, 2, 5) }
        assertTrue(order is IllegalArgumentException && order.message == "fromIndex: 3 > toIndex: 2")
        assertEquals(BorderLine(2f, SolidBrush(0xff00ff00)), C.borderStroke(2f, 0xff00ff00))
    }
}
