/*
 * Runs one of many two-argument bodies, chosen by the kind integer, each working on the two
 * captured values. Most bodies take a Composer and an integer of flags and emit UI. The others
 * work on layout constraints, float deltas, pointer changes or a list of form fields. Each body
 * casts captured and captured2 to the types its kind expects, so a kind paired with values of
 * other types fails with a ClassCastException when invoked. Composable bodies share one
 * early-return test on the flags, and several keep a callback between runs by the same
 * check-then-store steps on the composer.
 */
package app.ui

import B.X_2
import H6.f0_2
import H6.h0_2
import H6.l0_2
import L.H1_2
import L.I1_2
import L.x2_2
import R.D0_2
import R.V0_2
import R.e0_2
import R.p0_2
import R.s0_2
import T8.R1_2
import androidx.compose.runtime.Composer
import app.util.F0_2
import app.util.H0_2
import app.util.N
import app.util.Y0_2
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.uicore.elements.PhoneNumberController
import kotlin.jvm.internal.Ref
import m9.G0_2
import payments.ui.compose.TopBarState
import runtime.RuntimeComposer
import u0.U_2
import y.A0_2
import y8.K_2
import z.c0_2

/**
 * Holds a branch selector and two captured values; 2 is passed to Lambda to match the Function2
 * arity, and any kind outside 0 to 27, negatives included, falls into the final else branch.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val captured2: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Column sizes for a lazy grid of two columns; the columns argument is not kept.
    constructor(contentPadding: X_2, columns: D.b_2, horizontal: B.e_2) : this(0, contentPadding, horizontal)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once per call; branches 5, 6 and 10 compare the value from composerImpl.D() with it
        // by identity before deciding to build a new callback.
        val composerEmpty = R.k.a
        // Starting modifier for branches 9, 13 and 26; branch 23 reads c0.j_2.b directly.
        val modifierBase = c0.j_2.b
        // Branches 0, 2 and 8 return the value they build, 14 returns null or Unit, 21 returns
        // true, and the rest return Unit.
        return when (kind) {
            // Splits the width left after padding and spacing into two cells and arranges them.
            0 -> {
                val b = p1 as Q0.b_2
                val constraint = (p2 as Q0.a_2).a
                // A width of Integer.MAX_VALUE fails here with IllegalArgumentException before any
                // division, since the split below needs a finite width.
                require(Q0.a_2.h(constraint) != Integer.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }

                // Fixed to Ltr, so both padding lookups and horizontal.c use the same direction
                // whatever the layout direction around the grid.
                val direction = Q0.j_2.Ltr
                val contentPadding = this.captured as X_2
                // The start and end paddings are added before a single b.R call, and the int
                // result is taken from the maximum width.
                val horizontalContentPadding =
                    androidx.compose.foundation.layout.a_2.e(contentPadding, direction) +
                        androidx.compose.foundation.layout.a_2.d(contentPadding, direction)

                val availableWidth =
                    Q0.a_2.h(constraint) - b.R(horizontalContentPadding)

                val horizontal = this.captured2 as B.e_2
                // Width left for the two cells once the int from b.R(horizontal.a()) is also
                // removed; availableWidth itself is still what horizontal.c receives below.
                val density2 = availableWidth - b.R(horizontal.a())

                // Example: density2 = 101 gives divided 50 and remainder 1, so widths become [51,
                // 50]; density2 = 100 gives [50, 50].
                val divided = density2 / 2
                val remainder = density2 % 2

                val result = ArrayList<Int>(/* capacity */ 2)
                // Lower indices take the extra pixel: a cell gets divided + 1 only while index <
                // remainder, which with two cells can only be index 0.
                repeat(2) { index -> result.add(if (index < remainder) divided + 1 else divided) }
                val columnWidths = result.toIntArray()

                // One slot per column, all zero, handed to horizontal.c with the widths and then
                // returned together with them through D.z_2.
                val output = IntArray(columnWidths.size)
                horizontal.c(b, availableWidth, columnWidths, direction, output)
                D.z_2(columnWidths, output)
            }

            // Finds the item's index by its key, then composes the item if it still exists.
            1 -> {
                val composer = p1 as Composer
                // Skips when the composer has nothing to recompose.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    // Example: flags 6 and 0xb give 2, so the test runs; flags 7 give 3, so it
                    // does not. When it runs and B() is true, T() is called and Unit returned
                    // before any other work. Every branch taking a Composer repeats this, except
                    // 8.
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val screenState = this.captured as E.y_2
                val parentState = screenState.b.invoke() as E.A_2
                val stateObject = this.captured2 as E.x_2
                // The cached index is used only while it is in range and the key stored at it
                // still equals key; otherwise parentState.a(key) looks the key up again.
                var index = stateObject.c
                val key = stateObject.a
                if (index >= parentState.b() || parentState.c(index) != key) {
                    index = parentState.a(key)
                    if (index != -1) {
                        // Example: the key moved from index 3 to 5, so c(3) differs, the lookup
                        // gives 5 and that is cached. On -1 nothing is written, so the stale index
                        // is checked again next time.
                        stateObject.c = index
                    }
                }
                val success = index != -1
                val composerImpl = composer as RuntimeComposer
                // Both outcomes pass through b0 and g with success first and through w after, so
                // the calls around the item match whether or not it is composed.
                composerImpl.b0(success)
                val changed = composerImpl.g(success)
                if (success) {
                    N3.h_2.k(parentState, screenState.a, index, stateObject.a, composer, 0)
                } else {
                    // When the key is gone, p gets the value g returned and no item content is
                    // emitted.
                    composerImpl.p(changed)
                }
                composerImpl.w()

                val lambda = A8.D_2(stateObject, 7)
                // Runs after w on both paths, keyed by key, so it runs even when the item was not
                // found.
                R.z_2.d(key, lambda, composer)

                Unit
            }

            // Wraps the measure scope in an item scope before measuring.
            2 -> {
                val scope = p1 as U_2
                // The packed constraint value is read here and rewrapped as Q0.a_2 for the call
                // below.
                val constraint = (p2 as Q0.a_2).a
                val state = this.captured as E.y_2
                // The captured function receives this item scope in place of the raw measure
                // scope, and its result must be a u0.D_2.
                val lazyItemScope = E.F_2(state, scope)
                (this.captured2 as Function2<Any?, Any?, Any?>).invoke(
                    lazyItemScope,
                    Q0.a_2(constraint),
                ) as u0.D_2
            }

            // Customer sheet screen with callbacks into the activity's view model.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                // captured2's value is read each time this body runs, so a new value there reaches
                // the screen on the next run.
                val formArguments = (this.captured2 as e0_2).value as l0_2
                val companion = CustomerSheetActivity.f
                val activity = this.captured as CustomerSheetActivity
                val viewModel = activity.k()
                var funcName = "handleViewAction"
                var funcSignature = "handleViewAction(Lcom/stripe/android/customersheet/CustomerSheetViewAction;)V"
                // Each A8.c_2 call gets a view model from activity.k(), the f0_2 class, a method
                // name and its JVM signature; the two calls differ by name, signature and last
                // number, 4 and 5.
                val action = A8.c_2(1, viewModel, f0_2::class.java, funcName, funcSignature, 0, 4)
                // activity.k() is called a second time instead of reusing viewModel.
                val viewModel2 = activity.k()
                funcName = "providePaymentMethodName"
                funcSignature = "providePaymentMethodName(Ljava/lang/String;)Ljava/lang/String;"
                val function0 = A8.c_2(1, viewModel2, f0_2::class.java, funcName, funcSignature, 0, 5)
                // The form values and both callbacks go to com.bumptech.glide.e_2.O, with false
                // and null in the second and third slots and 8 last.
                com.bumptech.glide.e_2.O(formArguments, false, null, action, function0, composer, 8)
                Unit
            }

            // Passes state.e, a fixed modifier, the value composerImpl.l(I1_2.a) returns and the
            // captured function to sa.a_2.f.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val state = this.captured as I7.b_2
                val radioGroupState = state.e
                val modifier = I7.g_2.a_3
                // The value from l is cast to H1_2 on every run; a value of another type fails
                // here.
                val colorValue = (composer as RuntimeComposer).l(I1_2.a) as H1_2
                val function0 = this.captured2 as Y.a_2
                sa.a_2.f(radioGroupState, modifier, colorValue, function0, composer, 48, 0)
                Unit
            }

            // Remembers the two callbacks built from the captured function.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val uiState = this.captured as h0_2
                val maybeStr1 = uiState.n
                val composerImpl = composer as RuntimeComposer
                // Each callback has its own group: a new K6.b_2 goes to l0 only when h(property0)
                // is true or D() returned composerEmpty; otherwise the stored value from D() is
                // kept.
                composerImpl.Z(-1770912124)
                val property0 = this.captured2 as Function1<*, *>
                val getterChanged = composerImpl.h(property0)
                var getter = composerImpl.D()
                if (getterChanged || getter === composerEmpty) {
                    // The two K6.b_2 objects differ only by their first argument, 0 here and 1
                    // below, and both wrap the same property0.
                    getter = K6.b_2(0, property0)
                    composerImpl.l0(getter)
                }
                composerImpl.t(false)
                val data = K6.c_2.a
                composerImpl.Z(-1770911770)
                val setterChanged = composerImpl.h(property0)
                var setter = composerImpl.D()
                if (setterChanged || setter === composerEmpty) {
                    setter = K6.b_2(1, property0)
                    composerImpl.l0(setter)
                }
                composerImpl.t(false)
                val maybeStr2 = uiState.g
                val data2 = uiState.j
                val str2 = uiState.k
                val paymentMethodRecollectionUiState = uiState.l_2
                // The two kept callbacks are passed in the seventh and eleventh slots of j5.b_2.i.
                val shape = getter as Function1<*, *>
                val onCheckedChange = setter as Function1<*, *>
                // Arguments are positional, so swapping two uiState fields here changes which
                // field reaches which slot; null fills the unused slots.
                j5.b_2.i(
                    maybeStr1,
                    uiState.h,
                    maybeStr2,
                    data2,
                    null,
                    null,
                    shape,
                    data,
                    str2,
                    paymentMethodRecollectionUiState,
                    onCheckedChange,
                    null,
                    null,
                    composerImpl,
                    1220767808,
                    0,
                    6144,
                )
                Unit
            }

            // Top bar state built from the screen state, with remembered back and edit callbacks.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val uiState = this.captured as l0_2
                val isTestMode = uiState.e()
                val hasUserRequestedUpdate = uiState.f()
                val isLinkEnabled = uiState.d()
                // isCbcDesired is what sa.a_2.n returns for a(), c() and b() of uiState.
                val isCbcDesired = sa.a_2.n(uiState.a(), uiState.c(), uiState.b())

                val mode = uiState.d
                // validMode picks between two constants for each of iconRes and cardParam;
                // isLinkEnabled alone picks cvcParam.
                val validMode = mode.d()
                val iconRes = if (validMode) 2131165553 else 2131165564
                val cardParam = if (validMode) 2131820876 else 2131821069
                val cvcParam = if (isLinkEnabled) 2131820938 else 2131820939
                // Example: mode o8.i_2 with isCbcDesired true gives true; the same mode with it
                // false, or any mode other than o8.i_2 and o8.g_2, gives false.
                val inputRequired = (mode is o8.i_2 && isCbcDesired) || (mode is o8.g_2 && isCbcDesired)
                // isTestMode and hasUserRequestedUpdate are negated before they reach TopBarState.
                val cardUiState = TopBarState(
                    iconRes,
                    cardParam,
                    !isTestMode,
                    inputRequired,
                    cvcParam,
                    !hasUserRequestedUpdate,
                )

                val composerImpl = composer as RuntimeComposer
                // Same keep-or-rebuild steps as branch 5, here with K6.a_2 modes 3 and 4, both
                // keyed on showTest.
                composerImpl.Z(1759560835)
                val showTest = this.captured2 as Function1<*, *>
                val cbcChanged = composerImpl.h(showTest)
                var cbc = composerImpl.D()
                if (cbcChanged || cbc === composerEmpty) {
                    cbc = K6.a_2(3, showTest)
                    composerImpl.l0(cbc)
                }
                composerImpl.t(false)
                composerImpl.Z(1759561011)
                val ctrlChanged = composerImpl.h(showTest)
                var ctrl = composerImpl.D()
                if (ctrlChanged || ctrl === composerEmpty) {
                    ctrl = K6.a_2(4, showTest)
                    composerImpl.l0(ctrl)
                }
                composerImpl.t(false)
                // Branch 24 makes the same W0_2.g call, with its TopBarState taken from a state
                // value instead of built here.
                app.util.W0_2.g(0.0f, 0, composerImpl, cbc as Function0<*>, ctrl as Function0<*>, cardUiState)
                Unit
            }

            7 -> {
                // Both arguments must be Numbers; f1 is written to a.j.value and to captured2,
                // while f2 goes only to a.k.E.
                val f1 = (p1 as Number).toFloat()
                val f2 = (p2 as Number).toFloat()
                val expansionTransition = this.captured as L.m_2
                // The same f1 is also kept in the FloatRef, so the caller can read the last value
                // after the call returns.
                expansionTransition.a.j.value = f1
                expansionTransition.a.k.E(f2)
                (this.captured2 as Ref.FloatRef).element = f1
                Unit
            }

            // Builds the map of provided values, skipping keys the parent already has unless forced.
            8 -> {
                val composer = p1 as Composer
                val composerImpl = composer as RuntimeComposer
                // Three groups open here and three t(false) calls close them after the loop; each
                // state also opens and closes its own group inside the loop.
                composerImpl.Z(-948105361)
                val states = this.captured as Array<s0_2>
                val ambientContextState = this.captured2 as p0_2
                composerImpl.Z(-300354947)
                val b5 = Y.c_2.d
                val builder = Y.b_2(b5)
                builder.m = b5
                for (s0State in states) {
                    composerImpl.Z(680845765)
                    val status = s0State.c
                    val key = s0State.a
                    // Example: with key A already in ambientContextState and key B absent, both
                    // with c false, only B is put; with c true, A is put as well.
                    if (status || !ambientContextState.containsKey(key)) {
                        // key.a computes the value from s0State.b with the composer, so it runs
                        // only for keys that pass the test.
                        builder.put(key, key.a(s0State.b, composerImpl))
                    }
                    composerImpl.t(false)
                }
                val result = builder.a()
                composerImpl.t(false)
                composerImpl.t(false)
                result
            }

            // Emits a layout node whose alpha depends on whether its position can be calculated.
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val clickableModifier = C0.k.a(modifierBase, false, T0.c_2.e)
                val boundsInfo0 = this.captured as T0.t_2
                // The alpha is 1.0 when canCalculatePosition is true and 0.0 otherwise, so the
                // node is still placed while that flag is false.
                val boundsInfo = c0.i_2.l(
                    com.google.android.gms.common.api.internal.w_2.N(clickableModifier, T0.i_2(boundsInfo0, 1)),
                    if (boundsInfo0.canCalculatePosition) 1.0f else 0.0f,
                )
                val showAds0 = this.captured2 as e0_2
                // showAds0 goes into the lambda made by L.x_2, which is invoked inside the node
                // after its setters with 6 as flags.
                val composableLambda = sa.a_2.o(composer, 606497925, L.x_2(showAds0, 3))
                val composerImpl = composer as RuntimeComposer
                composerImpl.Z(1406149896)
                val measurePolicy = T0.e_2.c
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap = composerImpl.o()
                val constructor = w0.j_2.b
                val skippableUpdate = c9.s_2.M(boundsInfo)
                composerImpl.c0()
                // When M is true, constructor is passed to n; otherwise n0 is called. The setters
                // below run on both paths.
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.n0()
                }
                R.z_2.R(composer, measurePolicy, w0.j_2.e)
                R.z_2.R(composer, localMap, w0.j_2.d)
                val setCompositeKeyHash = w0.j_2.f
                // The hash setter runs when M is true or when D() differs from compositeKeyHash.
                if (composerImpl.M || composerImpl.D() != compositeKeyHash) {
                    i5.d_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate.I(D0_2(composer), composer, 0)
                composerImpl.Z(2058660585)
                composableLambda.invoke(composer, 6)
                w.c_2.m(composerImpl, false, true, false, false)
                Unit
            }

            10 -> {
                val composer0 = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer0 as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val composerImpl = composer0 as RuntimeComposer
                composerImpl.Z(-1997854037)
                val drawerStateObject = this.captured as Function0<*>
                // Same keep-or-rebuild steps as branch 5: R1_2(drawerStateObject, 2) is built
                // again only when the function changed or D() returned composerEmpty.
                val changed = composerImpl.h(drawerStateObject)
                var onCloseRequest = composerImpl.D()
                if (changed || onCloseRequest === composerEmpty) {
                    onCloseRequest = R1_2(drawerStateObject, 2)
                    composerImpl.l0(onCloseRequest)
                }
                composerImpl.t(false)
                val composeText = this.captured2 as String
                // The kept callback is the first argument; composeText reaches the content through
                // J7.g_2 wrapped by sa.a_2.o.
                android.support.v4.media.session.a_2.p(
                    onCloseRequest as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    null,
                    sa.a_2.o(composerImpl, 180812490, J7.g_2(composeText, 1)),
                    composerImpl,
                    805306368,
                    510,
                )
                Unit
            }

            // Passes captured2 and the composer to the p member of the captured state, with 8 as
            // flags.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val rootState = this.captured as W1.n_2
                val contentSpan = rootState.p
                val data = this.captured2 as V1.k
                contentSpan.I(data, composer, 8)
                Unit
            }

            // The call target comes from captured's own b field, cast to W1.h_2, and captured is
            // passed back in as the second argument.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val rootState = this.captured as V1.k
                val data = rootState.b
                (data as W1.h_2).o.f0(this.captured2 as w.i_2, rootState, composer, 72)
                Unit
            }

            // Clickable back icon tinted with the theme color.
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val icon = a.a_2.l0()
                val composerImpl = composer as RuntimeComposer
                composerImpl.Z(-2124194779)
                // Read inside its own group; only the g field of the result is used, as the icon
                // tint.
                val colors = composerImpl.l(x7.f_2.e) as x7.b_2
                composerImpl.t(false)
                val tint = colors.g
                val viewModel = this.captured as K7.D_2
                val focusManager = this.captured2 as f0.e_2
                // The description is fixed, and the click goes to A8.q_2 with the view model and
                // focus manager, attached by foundation a_2.e on modifierBase.
                L.D0_2.b(
                    icon,
                    "Back button",
                    androidx.compose.foundation.a_2.e(7, modifierBase, null, A8.q_2(24, viewModel, focusManager), false),
                    tint,
                    composer,
                    48,
                    0,
                )
                Unit
            }

            // Pushes form values to the fields when the flag changes; returns null when it did not.
            14 -> {
                val fields = p1 as List<F0_2>
                val controller = this.captured as com.stripe.android.uicore.elements.a_2

                var isCardScanning = p2 as Boolean?
                if (isCardScanning != controller.m) {
                    controller.m = isCardScanning
                } else {
                    // Example: m true and p2 null differ, so m becomes null, but isCardScanning is
                    // then null too and the call still returns null.
                    isCardScanning = null
                }
                // controller.g goes before fields only while controller.e is false; this list is
                // built even when the call then returns null.
                val newFields =
                    listOfNotNull(if (!controller.e) controller.g else null) + fields

                if (isCardScanning == null) {
                    return null
                }
                // true pushes captured2, or an empty map when it is null; false rebuilds values
                // from controller.k_2.
                val completeFormValues: Map<*, *> = if (isCardScanning) {
                    (this.captured2 as Map<*, *>?) ?: emptyMap<Any?, Any?>()
                } else {
                    // For key N.B the entry's own value is kept; any other key takes
                    // controller.b's value for that key, or "" when it has none.
                    controller.k_2.mapValues { entry ->
                        if (entry.key == N.B) {
                            entry.value as String
                        } else {
                            controller.b[entry.key] as String? ?: ""
                        }
                    }
                }
                // Every field in newFields, controller.g included when added, gets the same map
                // through f.
                for (field in newFields) {
                    (field as F0_2).f(completeFormValues)
                }
                Unit
            }

            // Label text, wrapped in a format string when the controller's flag is set.
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                // The b flag picks the path; each path opens and closes its own group.
                val showOptional = (this.captured as PhoneNumberController).b
                val labelResource: V0_2 = this.captured2 as e0_2
                val label: String
                if (showOptional) {
                    val composerImpl = composer as RuntimeComposer
                    composerImpl.Z(1528385726)
                    // The text resolved from labelResource's value is the only format argument for
                    // the constant passed to M.
                    val formatArgs = arrayOf<Any?>(
                        android.support.v4.media.session.a_2.L((labelResource.value as Number).toInt(), composerImpl),
                    )
                    label = android.support.v4.media.session.a_2.M(2131820962, formatArgs, composerImpl)
                    composerImpl.t(false)
                } else {
                    val composerImpl = composer as RuntimeComposer
                    composerImpl.Z(1528385916)
                    label = android.support.v4.media.session.a_2.L((labelResource.value as Number).toInt(), composerImpl)
                    composerImpl.t(false)
                }
                // Both paths end here with the label string, so the later call is the same either
                // way.
                a.a_2.j(label, null, false, composer, 0, 6)
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val pane = this.captured2 as Y6.n_2
                val focusManager = this.captured as f0.e_2
                // e0.b_2 with 4 combines the focus manager and pane into the callback passed to
                // w_2.a along with true.
                val onBack = e0.b_2(4, focusManager, pane)
                com.google.android.gms.common.api.internal.w_2.a(true, onBack, composer, 6)
                Unit
            }

            // Hands the g and h fields of contentValue.g to captured's f0 with 0 as flags.
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val contentValue = this.captured2 as l0.M
                val count = contentValue.g.g
                val updateFlag = contentValue.g.h
                (this.captured as Y.a_2).f0(count, updateFlag, composer, 0)
                Unit
            }

            // Passes captured and the captured map to l0.a_2.c with 64 and 0.
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val result = this.captured2 as Map<*, *>
                l0.a_2.c(this.captured as l0.I_2, result, composer, 64, 0)
                Unit
            }

            // CVC recollection screen bound to the activity's view model.
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val gms: V0_2 = this.captured as e0_2
                // Both values come from the same state, read once for a and again for b.
                val errorMessage = (gms.value as t8.t_2).a
                val error = (gms.value as t8.t_2).b
                // The activity's d.value is read on each run and cast to t8.s_2; G0_2 receives it
                // with its class, the handleViewAction name, its JVM signature and 13.
                val value = (this.captured2 as CvcRecollectionActivity).d.value as t8.s_2

                c0.i_2.c(
                    errorMessage,
                    error,
                    G0_2(
                        1,
                        value,
                        t8.s_2::class.java,
                        "handleViewAction",
                        "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/cvcrecollection/CvcRecollectionViewAction;)V",
                        0,
                        13,
                    ),
                    composer,
                    0,
                )
                Unit
            }

            // Composes the captured content only while the state flag is set.
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val mainState = (this.captured as u0.v_2).e.value as Boolean
                val composerImpl = composer as RuntimeComposer
                // Same bracket as branch 1: b0 and g get the flag first and w closes both paths,
                // so the calls stay matched whether or not the content is shown.
                composerImpl.b0(mainState)
                val changed = composerImpl.g(mainState)
                if (mainState) {
                    val onAutoAdvance = this.captured2 as Function2<Any?, Any?, Any?>
                    // Called with flags 0 only while e.value is true; when it is false, p gets the
                    // result of g instead.
                    onAutoAdvance.invoke(composer, 0)
                } else {
                    composerImpl.p(changed)
                }
                composerImpl.w()
                Unit
            }

            // Launches a scroll by the given offsets and reports it as handled.
            21 -> {
                val deltaX = (p1 as Number).toFloat()
                val deltaY = (p2 as Number).toFloat()
                val state = this.captured2 as y.D0_2
                // A0_2 takes deltaY before deltaX, the reverse of the argument order here.
                val enqueue = A0_2(state, deltaY, deltaX, null)
                // true is returned as soon as Ba.H_2.w returns, without waiting on A0_2.
                Ba.H_2.w(this.captured as kotlinx.coroutines.CoroutineScope, null, 0, enqueue, 3)
                true
            }

            22 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                // Passes captured and the captured function to H0_2.p with 8 as flags.
                val j = this.captured as K_2
                val function = this.captured2 as Function1<*, *>
                H0_2.p(j, function, composer, 8)
                Unit
            }

            23 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                // Built from c0.j_2.b with 8.0 in the fourth float slot and 7 last, then passed
                // with captured2 to captured's b.
                val modifier = androidx.compose.foundation.layout.a_2.n(c0.j_2.b, 0.0f, 0.0f, 0.0f, 8.0f, 7)
                (captured as o8.k).b(captured2 as B8.D_2, modifier, composer, 56)
                Unit
            }

            // Top bar with back and edit actions bound to the view model.
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val e0State = this.captured2 as e0_2
                val state = e0State.value as TopBarState
                // Both callbacks take the same captured view model and its class, differing only
                // in method name, JVM signature and last number, 5 and 6.
                val onBackClicked =
                    l7.g_2(
                        0,
                        this.captured as B8.D_2,
                        B8.D_2::class.java,
                        "handleBackPressed",
                        "handleBackPressed()V",
                        0,
                        5,
                    )

                val onEditClicked =
                    l7.g_2(
                        0,
                        this.captured as B8.D_2,
                        B8.D_2::class.java,
                        "toggleEditing",
                        "toggleEditing()V",
                        0,
                        6,
                    )
                // Same call as branch 6, but here the TopBarState arrives ready in the e0State
                // value.
                app.util.W0_2.g(0.0f, 0, composer, onBackClicked, onEditClicked, state)
                Unit
            }

            25 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                R.z_2.a
                // The e field of the PrimaryButton goes to Y0_2.m with the captured String.
                val iconRes = (this.captured2 as PrimaryButton).e
                Y0_2.m(this.captured as String, iconRes, composer, 0)
                Unit
            }

            // Padded text, colored from the captured color when there is one.
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as RuntimeComposer
                    if (composerImpl.B()) {
                        composerImpl.T()
                        return Unit
                    }
                }
                val colorArgb = this.captured as Int?
                val adsColorValue = if (colorArgb != null) h0.G_2.c(colorArgb) else h0.p_2.j
                val textStyle = Y8.j_2.g(Y8.g_2.e, composer)
                val padding = 4f
                // Padding 4 fills three slots and 5 is the last argument.
                val textModifier = androidx.compose.foundation.layout.a_2.m(
                    modifierBase,
                    padding,
                    padding,
                    padding,
                    5,
                )
                // captured2 must be a String; P0.l(3) and 65016 are passed as they stand.
                x2_2.b(
                    this.captured2 as String,
                    textModifier,
                    adsColorValue,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    P0.l(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    0,
                    0,
                    65016,
                )
                Unit
            }

            // Hands the pointer change on, consumes it and stores its position.
            27 -> {
                val change = p1 as r0.w_2
                // Only the a field of the offset is kept, and it is written to the LongRef after
                // the change is handled.
                val position = (p2 as g0.c_2).a
                val velocityTracker = this.captured as s0.c_2
                // The change is handed to velocityTracker before a() is called on it, so the tracker
                // sees it first.
                c9.s_2.l(velocityTracker, change)
                change.a()
                (this.captured2 as Ref.LongRef).element = position
                Unit
            }

            // Adds the adjusted remaining delta to the running total.
            else -> {
                // p2 is not used; only the first argument must be a Number.
                val f1 = (p1 as Number).toFloat()
                val total = this.captured as Ref.FloatRef
                val previous = total.element
                // Example: previous 10 and f1 15 pass 5 to c0_2.a; if that returns 4, total
                // becomes 14. If it returns the delta unchanged, total ends at f1.
                total.element = (this.captured2 as c0_2).a(f1 - previous) + previous
                Unit
            }
        }
    }
}
