/*
 * Helpers for a payment sheet and its forms: Compose screens for bank-account, contact and address
 * fields, payment-method icons and a one-time-code verification screen, plus enter/exit visibility
 * animation built on a parent Transition. It also holds flows that pair a Flow with a getter for
 * its current value, parsing of post-quantum private keys from an encoded key envelope, and small
 * numeric, byte, error and reflection helpers. The form composables nest: UsBankAccountForm picks
 * FormContent or ContactFormSection from the view model's screen state, both draw FormFields, and
 * FormFields adds PhoneNumberField and AddressSection when the billing settings ask for them. The
 * three AnimatedVisibility wrappers each build a Boolean transition and hand it to
 * AnimatedEnterExit, which uses resolveEnterExitState to drive a child transition. isInstantApp
 * keeps its answer and the context it was computed for in top-level variables that every call
 * shares.
 */
package com.google.android.gms.common.api

import algid.AlgorithmRef
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.media.session.a_2
import android.view.View
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createTransitionAnimation
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.visitAncestors
import androidx.compose.ui.node.visitSelfAndChildren
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import accounts.BankAccount
import bytes.ByteArrays
import asn1.ObjectId
import asn1.OctetString
import asn1.Sequence
import collection.AddressCollectionMode
import collection.CollectionMode
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationViewModel
import com.stripe.android.financialconnections.presentation.FinancialConnectionsSheetNativeViewModel
import com.stripe.android.uicore.elements.PhoneNumberController
import com.stripe.android.uicore.elements.SimpleTextFieldController
import checkboxes.CheckboxUi
import elements.AddressController
import elements.ApiDestination
import elements.FieldError
import app.util.FieldIdentifier
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import elements.LocalDestination
import elements.SameAsShippingElement
import elements.ScreenScaffold
import elements.SharedUtils
import elements.TextFieldUi
import enterexit.AnimationDefaults
import enterexit.EnterExitMeasurePolicy
import enterexit.EnterExitScope
import exceptions.ApiFailure
import exceptions.ConnectionFailure
import exceptions.LocalFailure
import fctheme.ThemeLocals
import formargs.FormArguments
import formhelpers.FormArgsFactory
import formmodel.FormFieldValues
import formvalues.FieldEntry
import functional.ComposedFunction
import functional.LambdaFactory
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM
import org.bouncycastle.pqc.math.linearalgebra.GF2mField
import org.bouncycastle.pqc.math.linearalgebra.Permutation
import googlepay.BillingAddressConfig
import gpaymodel.BillingAddressFormat
import gpaymodel.BillingAddressParameters
import imageloading.RemoteImageLoader
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import keyinfo.KeyAlgorithmIds
import keyinfo.KeyEnvelope
import linking.LinkState
import lms.HssPrivateKey
import lms.HssPublicKey
import lms.LmsPrivateKey
import lms.LmsPublicKey
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters
import metadata.MethodDefinitions
import metadata.PaymentMethodMetadata
import methods.SupportedMethod
import nesting.NestedMaps
import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters
import otp.OtpContent
import otp.OtpPayload
import otpui.OtpUi
import params.Address
import params.BacsExtras
import params.BillingDetails
import params.BlikOptions
import params.CardBrand
import params.CardOptions
import params.CreateParams
import params.KonbiniOptions
import params.MethodOptions
import params.WeChatPayOptions
import platform.ApiLevel
import platformreflect.SuppressedMethod
import pqcasn1.McElieceKeyData
import pqcasn1.PqcIdentifiers
import pqcasn1.SphincsKeyParams
import pqcasn1.XmssKeyParams
import pqcasn1.XmssMtKeyParams
import pqcasn1.XmssMtPrivateKeyData
import pqcasn1.XmssPrivateKeyData
import pqcids.AlgorithmIds
import pqcutil.KeyUtils
import qtesla.QTeslaPrivateKey
import resolvable.ResolvableString
import resolvers.TextHelpers
import saving.SaveForFutureUseElement
import selection.ExternalSelection
import selection.GenericSelection
import selection.NewCardSelection
import selection.PaymentSelection
import app.payment.ui.SheetViewModel
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters
import app.flow.DerivedStateFlow
import support.Helpers
import textres.StringAnnotation
import textres.TextResource
import theme.ThemeColors
import topbar.TopBar
import ui.SheetUi
import uishims.ComposeShims
import uishims.ThemedText
import usbank.BankIcons
import usbank.BillingDetailsCollection
import usbank.MandateCollection
import usbank.SavedAccount
import usbank.UsBankAccountFormArgs
import usbank.UsBankAccountViewModel
import usbank.VerifyWithMicrodeposits
import viewmodels.ViewBoundViewModel
import viewmodels.ViewModelFactory
import widgets.Widgets
import xmss.BdsState
import xmss.BdsStateMap
import xmss.XmssMtKeyBuilder
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import xmss.XmssMtPrivateKey
import org.bouncycastle.pqc.crypto.xmss.XMSSParameters
import xmss.XmssPrivateKey
import xmssbuild.XmssKeyBuilder
import android.util.Log
import android.os.Build
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.snapshotFlow

/**
 * Cached answer of isInstantApp; null means nothing is cached yet. It is valid only while the
 * application context matches cachedContext.
 */
var isInstantAppCache: Boolean? = null

/**
 * Application context that isInstantAppCache and packageManagerWrapper were built for; a different
 * context forces both to be rebuilt.
 */
var cachedContext: Context? = null

/**
 * Built lazily by isInstantApp on API 26 and above, and rebuilt when the application context
 * changes.
 */
var packageManagerWrapper: com.google.firebase.messaging.w_2? = null

/**
 * Throws NullPointerException carrying the given message when value is null; otherwise does
 * nothing.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Builds a DerivedStateFlow from five sources: combine re-emits transform on any change, and the
 * second argument recomputes the result from the sources' current values. The parameters arrive in
 * the order flow1, flow2, flow3, flow5, flow4, but the combine call and the lambda both reorder
 * them to 1..5, so transform receives them in numeric order.
 */
fun <T1, T2, T3, T4, T5, R> combineFlows5(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    flow5: StateFlow<T5>,
    flow4: MutableStateFlow<T4>,
    transform: (T1, T2, T3, T4, T5) -> R
): DerivedStateFlow<R> = DerivedStateFlow(
    combine(flow1, flow2, flow3, flow4, flow5) { a, b, c, d, e -> transform(a, b, c, d, e) }
) { transform(flow1.value, flow2.value, flow3.value, flow4.value, flow5.value) }

/**
 * Four-source variant of combineFlows5; flow1 comes last in the parameter list but is passed first
 * to combine and to transform.
 */
fun <T1, T2, T3, T4, R> combineFlows4(
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    flow4: StateFlow<T4>,
    flow1: DerivedStateFlow<T1>,
    transform: (T1, T2, T3, T4) -> R
): DerivedStateFlow<R> = DerivedStateFlow(
    combine(flow1, flow2, flow3, flow4) { a, b, c, d -> transform(a, b, c, d) }
) { transform(flow1.value, flow2.value, flow3.value, flow4.value) }

/**
 * Three-source variant: the combined flow emits on any change, and the getter applies transform to
 * the three current values.
 */
fun <T1, T2, T3, R> combineFlows3(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    flow3: StateFlow<T3>,
    transform: (T1, T2, T3) -> R
): DerivedStateFlow<R> = DerivedStateFlow(
    combine(flow1, flow2, flow3) { a, b, c -> transform(a, b, c) }
) { transform(flow1.value, flow2.value, flow3.value) }

/**
 * Two-source variant of the same pattern.
 */
fun <T1, T2, R> combineFlows2(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    transform: (T1, T2) -> R
): DerivedStateFlow<R> = DerivedStateFlow(
    combine(flow1, flow2) { a, b -> transform(a, b) }
) { transform(flow1.value, flow2.value) }

/**
 * Needs at least one function; an empty call fails require with IllegalArgumentException before
 * ComposedFunction is built.
 */
fun composeValidators(vararg functions: (Any?) -> Any?): ComposedFunction {
    require(functions.isNotEmpty())
    return ComposedFunction(functions, 1)
}

/**
 * Null-safe comparison where null sorts first. The identity check also covers two nulls (result
 * 0), so compareTo is reached only when both values are non-null.
 */
fun Comparable<Any>?.compareNullable(other: Comparable<Any>?): Int {
    if (this === other) return 0
    if (this == null) return -1
    if (other == null) return 1
    return this.compareTo(other)
}

/**
 * Maps the format by ordinal: ordinal 0 becomes Min and 1 becomes Full. Any other ordinal throws
 * NoWhenBranchMatchedException, so adding an enum constant requires a new branch here.
 */
fun BillingAddressConfig.toBillingAddressParameters(): BillingAddressParameters {
    val billingFormat = when (format.ordinal) {
        0 -> BillingAddressFormat.Min
        1 -> BillingAddressFormat.Full
        else -> throw NoWhenBranchMatchedException()
    }
    return BillingAddressParameters(isRequired, billingFormat, isPhoneNumberRequired)
}

/**
 * Turns an encoded private-key envelope into a key-parameter object by testing the algorithm
 * identifier against each supported family in turn. The qTESLA arc is tested first, then
 * SPHINCS-256, NewHope, hash-based signatures, XMSS, XMSS^MT and finally McEliece CCA2. An unknown
 * identifier throws RuntimeException, and a failure to load a serialized BDS state class is
 * rethrown as IOException.
 */
@Throws(IOException::class)
fun createPrivateKey(keyInfo: KeyEnvelope): AsymmetricKeyParameter {
    val algorithmId: ObjectId = keyInfo.algorithm.oid
    val qTeslaId = AlgorithmIds.qTesla.id
    val id = algorithmId.id
    val algorithm: AlgorithmRef = keyInfo.algorithm
    // Sub-identifiers of the qTESLA arc
    if (id.length > qTeslaId.length && id[qTeslaId.length] == '.' && id.startsWith(qTeslaId)) {
        val keyData = OctetString.fromObject(keyInfo.parseKey())
        // Looked up by the full algorithm identifier and cast to Int, so an identifier missing
        // from the table fails at this cast.
        val securityCategory = KeyUtils.securityCategories[algorithm.oid] as Int
        val secret = keyData.octets
        val key = QTeslaPrivateKey()
        // Only categories 5 and 6 are accepted, each with one fixed secret length. For example,
        // category 5 with a 5000-byte secret fails the size check below with
        // IllegalArgumentException.
        val expectedSize = when (securityCategory) {
            5 -> 5224
            6 -> 12392
            else -> throw IllegalArgumentException("unknown security category: $securityCategory")
        }
        if (secret.size != expectedSize) {
            throw IllegalArgumentException("invalid key size for security category")
        }
        key.securityCategory = securityCategory
        // The key keeps its own copy of the bytes, not the array parsed from the envelope.
        key.secret = ByteArrays.cloneBytes(secret)
        return key
    }
    if (algorithmId.sameAs(AlgorithmIds.sphincs256)) {
        val keyBytes = OctetString.fromObject(keyInfo.parseKey()).octets
        // The tree digest name comes from the algorithm parameters, not from the key body.
        val digestName = KeyUtils.treeDigestName(SphincsKeyParams.fromObject(algorithm.parameters))
        return SPHINCSPrivateKeyParameters(keyBytes, digestName)
    }
    if (algorithmId.sameAs(AlgorithmIds.newHope)) {
        val keyBytes = OctetString.fromObject(keyInfo.parseKey()).octets
        // Reads little-endian 16-bit coefficients, two bytes each; an odd trailing byte is
        // ignored. For example, the bytes 0x34 0x12 give the coefficient 0x1234.
        val count = keyBytes.size / 2
        val coefficients = ShortArray(count)
        for (i in 0 until count) {
            val offset = i * 2
            // Masking with 0xff stops a negative byte from sign-extending into the high bits
            // before the two halves are joined.
            val low = keyBytes[offset].toInt() and 0xff
            coefficients[i] = ((keyBytes[offset + 1].toInt() and 0xff) shl 8 or low).toShort()
        }
        return NHPrivateKeyParameters(coefficients)
    }
    if (algorithmId.sameAs(KeyAlgorithmIds.hashSignature)) {
        val keyBytes = OctetString.fromObject(keyInfo.parseKey()).octets
        val publicKeyData = keyInfo.publicKeyData
        // A leading big-endian int of 1 in the key body selects the LMS branch; any other value
        // takes the HSS branch below.
        if (Helpers.bigEndianToInt(keyBytes, 0) == 1) {
            // When the envelope also carries public key data, the public key is parsed and
            // attached to the private key.
            if (publicKeyData != null) {
                val publicBytes = publicKeyData.bytes()
                val privateTail = ByteArrays.tail(keyBytes, keyBytes.size)
                val publicTail = ByteArrays.tail(publicBytes, publicBytes.size)
                val privateKey = LmsPrivateKey.fromBytes(privateTail)
                privateKey.publicKey = LmsPublicKey.fromBytes(publicTail)
                return privateKey
            }
            return LmsPrivateKey.fromBytes(ByteArrays.tail(keyBytes, keyBytes.size))
        }
        if (publicKeyData != null) {
            val publicBytes = publicKeyData.bytes()
            val privateKey = HssPrivateKey.fromBytes(ByteArrays.tail(keyBytes, keyBytes.size))
            HssPublicKey.fromBytes(publicBytes)
            return privateKey
        }
        return HssPrivateKey.fromBytes(ByteArrays.tail(keyBytes, keyBytes.size))
    }
    if (algorithmId.sameAs(AlgorithmIds.xmss)) {
        // Height and tree digest come from the algorithm parameters; index, seeds, root and the
        // optional BDS state come from the key body. If the key body is absent, keyData stays null
        // and the !! below throws NullPointerException.
        val keyParams = XmssKeyParams.fromObject(algorithm.parameters)
        val digestId = keyParams.treeDigest.oid
        val encodedKey = keyInfo.parseKey()
        var keyData: XmssPrivateKeyData? = null
        if (encodedKey != null) {
            keyData = XmssPrivateKeyData(Sequence.fromObject(encodedKey))
        }
        try {
            val builder = XmssKeyBuilder(XMSSParameters(keyParams.height, KeyUtils.digestFor(digestId)))
            val index = keyData!!.index
            val bdsState = keyData.bdsState
            builder.index = index
            // Each secret component passes through both byte helpers before it reaches the
            // builder.
            builder.secretKeySeed = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.secretKeySeed))
            builder.secretKeyPrf = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.secretKeyPrf))
            builder.publicSeed = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.publicSeed))
            builder.root = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.root))
            // Version 0 key data carries no maxIndex, so the builder keeps whatever default it
            // has.
            if (keyData.version != 0) {
                builder.maxIndex = keyData.maxIndex
            }
            // The serialized BDS state is optional; when present it is deserialized and rebuilt
            // with the tree digest identifier.
            if (ByteArrays.cloneBytes(bdsState) != null) {
                val state = SharedUtils.deserialize(ByteArrays.cloneBytes(bdsState), BdsState::class.java) as BdsState
                builder.bdsState = BdsState(state, digestId)
            }
            return XmssPrivateKey(builder)
        } catch (e: ClassNotFoundException) {
            throw IOException("ClassNotFoundException processing BDS state: " + e.message)
        }
    }
    if (algorithmId.sameAs(PqcIdentifiers.xmssMt)) {
        // Same decoding as XMSS, with a layer count in the parameters and a multi-tree BDS state
        // map.
        val keyParams = XmssMtKeyParams.fromObject(algorithm.parameters)
        val digestId = keyParams.treeDigest.oid
        try {
            var keyData: XmssMtPrivateKeyData? = null
            val encodedKey = keyInfo.parseKey()
            if (encodedKey != null) {
                keyData = XmssMtPrivateKeyData(Sequence.fromObject(encodedKey))
            }
            val height = keyParams.height
            val builder = XmssMtKeyBuilder(XMSSMTParameters(height, keyParams.layers, KeyUtils.digestFor(digestId)))
            val index = keyData!!.index
            val bdsState = keyData.bdsState
            builder.index = index
            builder.secretKeySeed = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.secretKeySeed))
            builder.secretKeyPrf = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.secretKeyPrf))
            builder.publicSeed = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.publicSeed))
            builder.root = SharedUtils.copyBytes(ByteArrays.cloneBytes(keyData.root))
            if (keyData.version != 0) {
                builder.maxIndex = keyData.maxIndex
            }
            if (ByteArrays.cloneBytes(bdsState) != null) {
                val stateMap = (SharedUtils.deserialize(ByteArrays.cloneBytes(bdsState), BdsStateMap::class.java) as BdsStateMap)
                    .withDigest(digestId)
                // A deserialized state map with maxIndex 0 is rebuilt with the highest index the
                // tree height allows. For example, height 20 gives (1 shl 20) - 1 = 1048575.
                if (stateMap.maxIndex == 0L) {
                    builder.bdsState = BdsStateMap(stateMap, (1L shl height) - 1L)
                } else {
                    builder.bdsState = stateMap
                }
            }
            return XmssMtPrivateKey(builder)
        } catch (e: ClassNotFoundException) {
            throw IOException("ClassNotFoundException processing BDS state: " + e.message)
        }
    }
    // McElieceCCA2 is the last family tried; anything else is rejected here.
    if (!algorithmId.sameAs(PqcIdentifiers.mcElieceCca2)) {
        throw RuntimeException("algorithm identifier in private key not recognised")
    }
    // All McEliece parts come from the key body: n, k, the field polynomial, the Goppa polynomial
    // over that field, the permutation and the digest name.
    val keyData = McElieceKeyData.fromObject(keyInfo.parseKey())
    val n = keyData.n
    val field = GF2mField(keyData.fieldPoly)
    val goppaPoly = PolynomialGF2mSmallM(GF2mField(keyData.fieldPoly), keyData.goppaPoly)
    val permutation = Permutation(keyData.permutation)
    val digestName = KeyUtils.digestName(keyData.digest.oid)
    val k = keyData.k
    return McElieceCCA2PrivateKeyParameters(n, k, field, goppaPoly, permutation, digestName)
}

/**
 * Integer division with a chosen rounding mode. It truncates first, then decides from the
 * remainder whether to move one step away from zero. Exact division returns the truncated quotient
 * in every mode.
 */
fun Int.divideRounded(divisor: Int, mode: RoundingMode): Int {
    if (divisor == 0) throw ArithmeticException("/ by zero")
    val div = this / divisor
    val rem = this - divisor * div
    if (rem == 0) return div
    // signum is +1 when the operands have the same sign and -1 otherwise. The xor of the operands
    // is negative exactly when their signs differ, and an arithmetic shift by 31 then yields -1.
    // For example, -7 and 2 give signum -1.
    val signum = 1 or ((this xor divisor) shr 31)
    when (mode) {
        // UNNECESSARY returns the truncated value here instead of throwing, even when a remainder
        // exists.
        RoundingMode.DOWN, RoundingMode.UNNECESSARY -> return div
        // Example: -7 by 2 gives div -3, rem -1 and signum -1. UP and FLOOR then return -4, while
        // DOWN and CEILING return -3.
        RoundingMode.UP -> return div + signum
        RoundingMode.CEILING -> if (signum > 0) return div + signum else return div
        RoundingMode.FLOOR -> if (signum < 0) return div + signum else return div
        RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
            // Compares the remainder with the distance left to the next multiple. cmp > 0 means
            // past the halfway point and cmp == 0 means exactly halfway.
            val absRem = abs(rem)
            val cmp = absRem - (abs(divisor) - absRem)
            val condition = if (cmp == 0) {
                // On a tie, HALF_UP always rounds away from zero, HALF_EVEN does so only when the
                // truncated quotient is odd, and HALF_DOWN never does. For example, 7 by 2 with
                // HALF_EVEN has div 3 (odd), so it returns 4, while 5 by 2 has div 2 and returns
                // 2.
                mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && div and 1 != 0)
            } else {
                cmp > 0
            }
            return if (condition) div + signum else div
        }
        else -> throw AssertionError()
    }
}

/**
 * Finds the view tree's lifecycle owner and uses the given store owner, or the view tree's own, to
 * get a ViewBoundViewModel. It runs block only when both owners are found, and silently does
 * nothing otherwise.
 */
fun View.bindViewModelToView(
    viewModelStoreOwner: ViewModelStoreOwner?,
    block: (LifecycleOwner, ViewBoundViewModel) -> Unit
) {
    val lifecycleOwner = findViewTreeLifecycleOwner()
    val owner = viewModelStoreOwner ?: findViewTreeViewModelStoreOwner()
    if (lifecycleOwner != null && owner != null) {
        val factory = ViewModelFactory(1)
        block(lifecycleOwner, ViewModelProvider(owner, factory).get(ViewBoundViewModel::class.java))
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> StateFlow<T>.mapFlowLatest(function: (T) -> StateFlow<R>): DerivedStateFlow<R> =
    DerivedStateFlow(flatMapLatest { function(it) }) { function(value).value }

/**
 * Scans this node and its focus-target children and returns the first state that is Active,
 * ActiveParent or Captured. If none is found, the result is Inactive.
 */
fun FocusEventModifierNode.focusState(): FocusStateImpl {
    visitSelfAndChildren(Nodes.FocusTarget) { target ->
        val state = target.focusState
        when (state) {
            FocusStateImpl.Active, FocusStateImpl.ActiveParent, FocusStateImpl.Captured -> return state
            else -> {}
        }
    }
    return FocusStateImpl.Inactive
}

/**
 * Climbs from this delegate's layout node through each parent's lookahead root until a parent has
 * none. It then returns the lookahead delegate of that outermost root, and the !! throws if its
 * outer coordinator has no lookahead delegate.
 */
fun LookaheadDelegate.rootLookaheadDelegate(): LookaheadDelegate {
    var root: LayoutNode = layoutNode
    while (root.parent?.lookaheadRoot != null) {
        root = root.parent!!.lookaheadRoot!!
    }
    return root.outerCoordinator.lookaheadDelegate!!
}

/**
 * Turns a status code into its constant name. Gaps such as 1, 9, 11 and 12 fall through to the
 * "unknown status code" text with the number appended.
 */
fun Int.statusCodeToString(): String = when (this) {
    -1 -> "SUCCESS_CACHE"
    0 -> "SUCCESS"
    2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
    3 -> "SERVICE_DISABLED"
    4 -> "SIGN_IN_REQUIRED"
    5 -> "INVALID_ACCOUNT"
    6 -> "RESOLUTION_REQUIRED"
    7 -> "NETWORK_ERROR"
    8 -> "INTERNAL_ERROR"
    10 -> "DEVELOPER_ERROR"
    13 -> "ERROR"
    14 -> "INTERRUPTED"
    15 -> "TIMEOUT"
    16 -> "CANCELED"
    17 -> "API_NOT_CONNECTED"
    18 -> "DEAD_CLIENT"
    19 -> "REMOTE_EXCEPTION"
    20 -> "CONNECTION_SUSPENDED_DURING_CALL"
    21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
    22 -> "RECONNECTION_TIMED_OUT"
    else -> "unknown status code: $this"
}

fun FocusEventModifierNode.invalidateFocusEvent() {
    // Only schedules the invalidation with the owner's focus invalidation manager; the focus event
    // is delivered later, not during this call.
    requireOwner().focusOwner.focusInvalidationManager.scheduleInvalidation(this)
}

/**
 * True only when both coordinates are neither infinite nor NaN. For example, Offset(1f, Float.NaN)
 * is not finite.
 */
val Offset.isFinite: Boolean
    get() {
        val x = this.x
        if (!x.isInfinite() && !x.isNaN()) {
            val y = this.y
            if (!y.isInfinite() && !y.isNaN()) {
                return true
            }
        }
        return false
    }

/**
 * Reports whether the app runs as an instant app and caches the answer for the current application
 * context. A null context throws IllegalArgumentException, and a null application context throws
 * IllegalStateException.
 */
fun isInstantApp(context: Context?): Boolean {
    if (context == null) {
        throw IllegalArgumentException("Context must be non-null")
    }
    val applicationContext = context.applicationContext
        ?: throw IllegalStateException("Application context is null!")
    val cached = isInstantAppCache
    // The cache is reused only for the same application context; a different context recomputes
    // the answer and replaces the cache.
    if (cached != null && applicationContext == cachedContext) {
        return cached
    }
    var result: Boolean? = null
    // The cache is cleared before recomputing, so an exception thrown during the lookup leaves
    // nothing stale behind.
    isInstantAppCache = null
    // On API 26 and above the answer comes from PackageManager.isInstantApp, invoked by
    // reflection, with the Method kept in a static field after the first lookup.
    if (Build.VERSION.SDK_INT >= 26) {
        if (packageManagerWrapper == null || applicationContext != cachedContext) {
            packageManagerWrapper = com.google.firebase.messaging.w_2(applicationContext.packageManager, 1)
        }
        val wrapper = packageManagerWrapper!!
        // Reflection failures fall back to the class lookup below
        try {
            if (com.google.firebase.messaging.w_2.c == null) {
                com.google.firebase.messaging.w_2.c = PackageManager::class.java.getDeclaredMethod("isInstantApp")
            }
            // The cast accepts null, which, like any of the caught reflection failures, leaves
            // result null and moves on to the class-loader check.
            result = com.google.firebase.messaging.w_2.c.invoke(wrapper.b) as Boolean?
        } catch (e: NoSuchMethodException) {
        } catch (e: InvocationTargetException) {
        } catch (e: IllegalAccessException) {
        }
    }
    cachedContext = applicationContext
    if (result != null) {
        isInstantAppCache = result
    } else {
        // Fallback when no reflected answer exists: the app counts as an instant app exactly when
        // the named runtime class can be loaded.
        isInstantAppCache = try {
            applicationContext.classLoader
                .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
    return isInstantAppCache!!
}

/**
 * Compares against Offset.Unspecified; any other offset, including an infinite or NaN one, counts
 * as specified.
 */
val Offset.isSpecified: Boolean
    get() = this != Offset.Unspecified

/**
 * Maps each emission through transform; the getter applies transform to the source's current value
 * on every read.
 */
fun <T, R> StateFlow<T>.transformFlow(transform: (T) -> R): DerivedStateFlow<R> =
    DerivedStateFlow(map { transform(it) }) { transform(value) }

/**
 * Walks from this focus target up through its ancestors, including itself, and stops at the first
 * other focus target. Each focus-event node found on the way receives onFocusEvent with the state
 * computed by focusState.
 */
fun FocusTargetNode.refreshFocusEventNodes() {
    val self = node
    visitAncestors(Nodes.FocusTarget or Nodes.FocusEvent, includeSelf = true) { ancestor ->
        if (ancestor !== self && ancestor.isKind(Nodes.FocusTarget)) return
        if (ancestor.isKind(Nodes.FocusEvent)) {
            ancestor.dispatchForKind(Nodes.FocusEvent) { eventNode ->
                eventNode.onFocusEvent(eventNode.focusState())
            }
        }
    }
}

/**
 * Calls GeneratedPluginRegistrant.registerWith through reflection. Any exception, whether a
 * missing class, a missing method or a failure inside registration, is logged and swallowed, so
 * the engine runs without plugins.
 */
fun registerGeneratedPlugins(flutterEngine: FlutterEngine) {
    try {
        GeneratedPluginRegistrant::class.java
            .getDeclaredMethod("registerWith", FlutterEngine::class.java)
            .invoke(null, flutterEngine)
    } catch (e: Exception) {
        Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine ($flutterEngine) but could not find or invoke the GeneratedPluginRegistrant.")
        Log.e("GeneratedPluginsRegister", "Received exception while registering", e)
    }
}

@Composable
fun rememberAnimationState(): ScrollState = rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

/**
 * Prints the stack trace into a StringWriter; the flush makes sure buffered text reaches the
 * writer before it is read.
 */
fun Throwable.stackTraceToString(): String {
    val writer = StringWriter()
    val printWriter = PrintWriter(writer)
    printStackTrace(printWriter)
    printWriter.flush()
    return writer.toString()
}

/**
 * Wraps the value in a new MutableStateFlow and exposes it read-only. No reference to the mutable
 * flow is kept, so the value can never change.
 */
fun <T> T.toStateFlowWrapper(): StateFlow<T> = MutableStateFlow(this).asStateFlow()

/**
 * Picks user-facing error text by failure type: ConnectionFailure gets a generic message,
 * LocalFailure its displayMessage, and ApiFailure its error's message. A null receiver, another
 * type, or a missing message falls back to the unexpected-error string.
 */
fun Throwable?.errorText(): ResolvableString {
    if (this is ConnectionFailure) {
        return TextHelpers.resolvableString(R.string.something_went_wrong)
    }
    if (this is LocalFailure) {
        val message = displayMessage
        if (message != null) {
            return TextHelpers.resolvableString(message)
        }
    }
    if (this is ApiFailure) {
        val message = error?.message
        if (message != null) {
            return TextHelpers.resolvableString(message)
        }
    }
    return TextHelpers.resolvableString(R.string.unexpected_error_end_user)
}

/**
 * Shows the bank account card, the optional save-for-future-use checkbox and a removal
 * confirmation dialog. The dialog flag is saved across recreation and is opened from the account
 * details row, which receives it.
 */
@Composable
fun BankAccountSection(
    showCheckbox: Boolean,
    isProcessing: Boolean,
    bankName: String,
    last4: String?,
    saveForFutureUseElement: SaveForFutureUseElement,
    onRemoveAccount: () -> Unit
) {
    val showDialog = rememberSaveable { mutableStateOf(false) }
    // The icon lookup runs again only when the bank name changes.
    val bankIcon = remember(bankName) { BankIcons.iconFor(bankName) }
    Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        a_2.f(stringResource(R.string.bank_account_title), Modifier.padding(vertical = 8.dp))
        SharedUtils.Card(Modifier.fillMaxWidth()) {
            SheetUi.AccountDetails(isProcessing, showDialog, bankIcon, bankName, last4)
        }
        if (showCheckbox) {
            Widgets.SaveForFutureUseCheckbox(true, saveForFutureUseElement, Modifier.padding(top = 8.dp))
        }
    }
    // With no last4 the dialog stays hidden, even when the flag is set.
    if (showDialog.value && last4 != null) {
        val title = stringResource(R.string.remove_bank_account_title)
        val message = stringResource(R.string.remove_bank_account_message, last4)
        val confirmText = stringResource(R.string.remove)
        val dismissText = stringResource(R.string.cancel)
        // Confirm closes the dialog before calling onRemoveAccount; dismiss only closes it. Both
        // lambdas are rebuilt only when their captured values change.
        val onConfirm = remember(showDialog, onRemoveAccount) {
            {
                showDialog.value = false
                onRemoveAccount()
            }
        }
        val onDismiss = remember(showDialog) { { showDialog.value = false } }
        Helpers.ConfirmationDialog(title, message, confirmText, dismissText, true, onConfirm, onDismiss)
    }
}

/**
 * Same rules as errorText, but resolves the text immediately with the given context and returns a
 * String.
 */
fun Throwable?.errorMessage(context: Context): String {
    if (this is ConnectionFailure) {
        return context.getString(R.string.something_went_wrong)
    }
    if (this is LocalFailure) {
        val message = displayMessage
        if (message != null) {
            return message
        }
    }
    if (this is ApiFailure) {
        val message = error?.message
        if (message != null) {
            return message
        }
    }
    return context.getString(R.string.unexpected_error_end_user)
}

@Composable
fun FormContent(
    args: FormArguments,
    bankName: String,
    last4: String?,
    showCheckbox: Boolean,
    instantDebits: Boolean,
    isProcessing: Boolean,
    isPaymentFlow: Boolean,
    nameController: SimpleTextFieldController,
    emailController: SimpleTextFieldController,
    phoneController: PhoneNumberController,
    addressController: AddressController,
    lastTextFieldIdentifier: FieldIdentifier?,
    sameAsShippingElement: SameAsShippingElement?,
    saveForFutureUseElement: SaveForFutureUseElement,
    onRemoveAccount: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        FormFields(addressController, lastTextFieldIdentifier, sameAsShippingElement, phoneController, nameController, emailController, args, instantDebits, isProcessing, isPaymentFlow)
        BankAccountSection(showCheckbox, isProcessing, bankName, last4, saveForFutureUseElement, onRemoveAccount)
    }
}

/**
 * Decides which enter/exit state a parent transition state maps to. The key on transition discards
 * the remembered flag when a different transition is passed in.
 */
@Composable
fun <T> resolveEnterExitState(transition: Transition<T>, visible: (T) -> Boolean, targetState: T): EnterExitState {
    return key(transition) {
        // While seeking, the result depends only on the states involved. A visible target gives
        // Visible, a hidden target with a visible current state gives PostExit, and both hidden
        // gives PreEnter.
        if (transition.isSeeking) {
            if (visible(targetState)) {
                EnterExitState.Visible
            } else if (visible(transition.currentState)) {
                EnterExitState.PostExit
            } else {
                EnterExitState.PreEnter
            }
        } else {
            // When not seeking, it remembers whether the content has ever been visible, so a
            // hidden target maps to PostExit after a show and to PreEnter before the first one.
            // For example, hiding after showing yields PostExit.
            val hasBeenVisible = remember { mutableStateOf(false) }
            if (visible(transition.currentState)) {
                hasBeenVisible.value = true
            }
            if (visible(targetState)) {
                EnterExitState.Visible
            } else if (hasBeenVisible.value) {
                EnterExitState.PostExit
            } else {
                EnterExitState.PreEnter
            }
        }
    }
}

/**
 * Holds the selected payment method code, saved across recreation, and derives that method's form
 * arguments, form elements and bank-account arguments from it. Each of these is recomputed only
 * when the code changes.
 */
@Composable
fun SheetContent(
    sheetViewModel: SheetViewModel,
    modifier: Modifier
) {
    val selectedPaymentMethodCode = rememberSaveable { mutableStateOf(sheetViewModel.initialPaymentMethodCode) }
    val supportedPaymentMethods = sheetViewModel.supportedPaymentMethods
    val formArguments = remember(selectedPaymentMethodCode.value) {
        sheetViewModel.createFormArguments(selectedPaymentMethodCode.value)
    }
    val selection = sheetViewModel.selection.collectAsState()
    val linkState = sheetViewModel.linkState.collectAsState()
    // Link state is passed on only while "card" is the selected method; otherwise null is passed.
    val linkConfig: LinkState? = remember(linkState.value, selectedPaymentMethodCode.value) {
        if (selectedPaymentMethodCode.value == "card") linkState.value else null
    }
    // The effect restarts on each new selection value and reports the change to the view model.
    LaunchedEffect(selection.value) {
        sheetViewModel.onSelectionChanged()
    }
    val processing = sheetViewModel.processing.collectAsState()
    val formElements = remember(selectedPaymentMethodCode.value) {
        sheetViewModel.formElementsFor(selectedPaymentMethodCode.value)
    }
    val usBankAccountFormArgs = remember(selectedPaymentMethodCode.value) {
        FormArgsFactory.usBankAccountArgs(sheetViewModel, selectedPaymentMethodCode.value)
    }
    // Input is enabled only while the view model is not processing; the callbacks report the
    // selected method code along with form changes and field interactions.
    SheetUi.PaymentElement(
        !processing.value,
        supportedPaymentMethods,
        selectedPaymentMethodCode.value,
        formElements,
        linkConfig,
        sheetViewModel.linkHandler,
        { selectedMethod -> selectedPaymentMethodCode.value = selectedMethod.code },
        sheetViewModel::onLinkSignUpStateUpdated,
        formArguments,
        usBankAccountFormArgs,
        { formValues -> sheetViewModel.onFormFieldValuesChanged(formValues, selectedPaymentMethodCode.value) },
        modifier,
        { sheetViewModel.reportFieldInteraction(selectedPaymentMethodCode.value) }
    )
}

/**
 * Big-endian encoding of the int. For example, 0x01020304 gives the bytes 1, 2, 3, 4; the top byte
 * needs no mask because toByte keeps only the low 8 bits.
 */
fun Int.intToBytes(): ByteArray {
    return byteArrayOf(
        (this ushr 24).toByte(),
        (this ushr 16 and 0xFF).toByte(),
        (this ushr 8 and 0xFF).toByte(),
        (this and 0xFF).toByte()
    )
}

@Composable
fun AddressSection(
    enabled: Boolean,
    addressController: AddressController,
    lastTextFieldIdentifier: FieldIdentifier?,
    sameAsShippingElement: SameAsShippingElement?
) {
    // The cast assumes the controller's error flow is a DerivedStateFlow.
    val error = (addressController.error as DerivedStateFlow<FieldError?>).collectAsState().value
    var errorText: String? = null
    if (error != null) {
        val formatArgs = error.formatArgs
        // Format arguments are used when present; otherwise the message resource is resolved
        // without arguments.
        if (formatArgs != null) {
            errorText = stringResource(error.errorMessage, *formatArgs)
        }
        if (errorText == null) {
            errorText = stringResource(error.errorMessage)
        }
    }
    // Draws the billing address section with its error text, then the same-as-shipping checkbox
    // when that element exists.
    Box(Modifier.fillMaxWidth().padding(0.dp), contentAlignment = Alignment.CenterEnd) {
        Column {
            SharedUtils.Section(R.string.billing_address, errorText) {
                SheetUi.AddressElement(enabled, addressController, lastTextFieldIdentifier)
            }
            if (sameAsShippingElement != null) {
                CheckboxUi.SameAsShipping(sameAsShippingElement.controller)
            }
        }
    }
}

/**
 * Builds create parameters from the form values. Only fields bound for the API params are used,
 * with the save-for-future-use and card-brand fields removed; non-ignored ones become a nested
 * parameter map keyed by their bracketed names. The billing fields are also collected into
 * BillingDetails.
 */
fun FormFieldValues.toCreateParams(paymentMethodCode: String, paymentMethodMetadata: PaymentMethodMetadata): CreateParams {
    val requiresMandate = MethodDefinitions.registry[paymentMethodCode]?.requiresMandate(paymentMethodMetadata) ?: false
    val paramFields = fieldValuePairs.filter { it.key.destination == ApiDestination.Params }
        .filter { it.key != FieldIdentifier.saveForFutureUse && it.key != FieldIdentifier.cardBrand }
    val formValues = paramFields.filter { !it.key.ignored }
        .mapValues { it.value.value }
        .mapKeys { it.key.key }
    val nestedParams = LinkedHashMap<String, Any?>()
    // The "type" entry is put first, so a form field that writes the same path is applied
    // afterwards.
    NestedMaps.put(nestedParams, listOf("type"), paymentMethodCode)
    for ((key, value) in formValues) {
        // Splits keys such as "billing_details[address][city]" into their path segments
        val path = Regex("[*([A-Za-z_0-9]+)]*").findAll(key)
            .map { it.value }
            .filter { it.isNotEmpty() }
            .toList()
        NestedMaps.put(nestedParams, path, value)
    }
    // Only top-level null values are dropped; nulls inside nested maps stay.
    val paramMap = nestedParams.filterValues { it != null }.toMap()

    // Billing values are read from paramFields, which still includes ignored fields, so an ignored
    // field can appear in billing details without being in the param map.
    val name = paramFields[FieldIdentifier.name]?.value
    val email = paramFields[FieldIdentifier.email]?.value
    val phone = paramFields[FieldIdentifier.phone]?.value
    val line1 = paramFields[FieldIdentifier.line1]?.value
    val line2 = paramFields[FieldIdentifier.line2]?.value
    val city = paramFields[FieldIdentifier.city]?.value
    val state = paramFields[FieldIdentifier.state]?.value
    // The country code is uppercased with Locale.ROOT so the result does not depend on the device
    // locale.
    val country = paramFields[FieldIdentifier.country]?.value?.uppercase(Locale.ROOT)
    val postalCode = paramFields[FieldIdentifier.postalCode]?.value

    val address = Address(city, country, line1, line2, postalCode, state)
    val billingDetails = BillingDetails(address, email, name, phone)
    // Billing details are omitted entirely when all nine values are null; a single non-null field
    // keeps the whole object.
    val billingDetailsFinal = if (
        city == null && country == null && line1 == null && line2 == null && postalCode == null &&
        state == null && email == null && name == null && phone == null
    ) {
        null
    } else {
        billingDetails
    }

    return CreateParams(
        code = paymentMethodCode,
        requiresMandate = requiresMandate,
        billingDetails = billingDetailsFinal,
        productUsage = setOf("PaymentSheet"),
        overrideParamMap = paramMap
    )
}

fun createAnimatable(initialValue: Float): Animatable<Float, AnimationVector1D> {
    // Float Animatable with a visibility threshold of 0.01, so an animation counts as settled
    // within that distance of its target.
    return Animatable(initialValue, Float.VectorConverter, 0.01f)
}

/**
 * Turns form values into the selection for the chosen method. "card" gives a NewCardSelection with
 * the brand and reuse choice, an external method gives an ExternalSelection carrying only billing
 * details, and any other method gives a GenericSelection with its options and extras.
 */
fun FormFieldValues.toPaymentSelection(
    context: Context,
    paymentMethod: SupportedMethod,
    paymentMethodMetadata: PaymentMethodMetadata
): PaymentSelection {
    val code = paymentMethod.code
    val createParams = toCreateParams(code, paymentMethodMetadata)
    val optionFields = fieldValuePairs.filter { it.key.destination == ApiDestination.Options }
    // Options are set only for blik and konbini when their field has a value, plus a shared WeChat
    // Pay instance; every other code gets null.
    val options: MethodOptions? = when (code) {
        "blik" -> optionFields[FieldIdentifier.blikCode]?.value?.let { BlikOptions(it) }
        "konbini" -> optionFields[FieldIdentifier.konbiniConfirmationNumber]?.value?.let { KonbiniOptions(it) }
        "wechat_pay" -> WeChatPayOptions.instance
        else -> null
    }
    val extraFields = fieldValuePairs.filter { it.key.destination == LocalDestination.Extras }
    val extras = if (code == "bacs_debit") {
        // The mandate flag is parsed from text with toBoolean, so any value other than "true",
        // ignoring case, becomes false; a missing field stays null.
        BacsExtras(extraFields[FieldIdentifier.bacsMandateAccepted]?.value?.toBoolean())
    } else {
        null
    }
    return if (code == "card") {
        val cardOptions = CardOptions(setupFutureUsage = userRequestedReuse.setupFutureUsage)
        val brand = CardBrand.fromCode(fieldValuePairs[FieldIdentifier.cardBrand]?.value)
        NewCardSelection(createParams, brand, userRequestedReuse, cardOptions, null)
    } else if (paymentMethodMetadata.isExternalMethod(code)) {
        ExternalSelection(
            paymentMethod.code,
            createParams.billingDetails,
            paymentMethod.displayName.resolve(context),
            paymentMethod.iconResource,
            paymentMethod.lightThemeIconUrl,
            paymentMethod.darkThemeIconUrl
        )
    } else {
        GenericSelection(
            paymentMethod.displayName.resolve(context),
            paymentMethod.iconResource,
            paymentMethod.lightThemeIconUrl,
            paymentMethod.darkThemeIconUrl,
            createParams,
            userRequestedReuse,
            options,
            extras
        )
    }
}

/**
 * Shows content while a parent transition maps to visible, and animates it in and out through a
 * child transition of EnterExitState. The child transition drives slide, size, fade and scale
 * effects taken from the enter and exit specs.
 */
@Composable
fun <T> AnimatedEnterExit(
    transition: Transition<T>,
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Tracks whether the child is Visible or heading there; it is re-created when a different
    // parent transition is passed in.
    val isAnimationVisible = remember(transition) { mutableStateOf(visible(transition.currentState)) }
    // Content stays in composition while the target is visible, while the child is still animating
    // to or from Visible, or while seeking; otherwise it leaves composition.
    if (visible(transition.targetState) || isAnimationVisible.value || transition.isSeeking) {
        // The parent's first state is captured once per transition; while seeking, the live
        // current state is used instead.
        val initialState = remember(transition) { transition.currentState }
        val childInitial = if (transition.isSeeking) transition.currentState else initialState
        val initial = resolveEnterExitState(transition, visible, childInitial)
        val target = resolveEnterExitState(transition, visible, transition.targetState)
        // One child transition per parent, starting in the initial enter/exit state, with a label
        // built from the parent's.
        val childTransition = remember(transition) {
            Transition(MutableTransitionState(initial), "${transition.label} > EnterExitTransition")
        }
        // Registering the child with the parent lets the parent account for it while running or
        // seeking; it is removed when this leaves composition.
        DisposableEffect(childTransition) {
            transition.addTransition(childTransition)
            onDispose { transition.removeTransition(childTransition) }
        }
        // While seeking, the child is set to the exact initial and target states; otherwise it
        // animates toward the new target.
        if (transition.isSeeking) {
            childTransition.seek(initial, target)
        } else {
            childTransition.updateTarget(target)
            childTransition.isSeeking = false
        }
        // Writes back whether the child is or is heading to Visible. Once an exit reaches PostExit
        // this turns false, and the check above then removes the content.
        LaunchedEffect(childTransition, isAnimationVisible) {
            snapshotFlow {
                childTransition.currentState == EnterExitState.Visible ||
                    childTransition.targetState == EnterExitState.Visible
            }.collect { isAnimationVisible.value = it }
        }

        // Content is drawn only while Visible is the current or target child state; after the exit
        // settles at PostExit, nothing is laid out.
        if (childTransition.currentState == EnterExitState.Visible ||
            childTransition.targetState == EnterExitState.Visible
        ) {
            val scope = remember(childTransition) { EnterExitScope(childTransition) }
            val enterData = enter.data
            val exitData = exit.data
            // rememberUpdatedState lets the composed modifiers read the latest slide and size
            // specs without being rebuilt.
            val slideIn = rememberUpdatedState(enterData.slide)
            val slideOut = rememberUpdatedState(exitData.slide)
            var animationModifier: Modifier = Modifier.composed(NoInspectorInfo) {
                slideInOut(childTransition, slideIn, slideOut)
            }
            val expand = rememberUpdatedState(enterData.changeSize)
            val shrink = rememberUpdatedState(exitData.changeSize)
            animationModifier = animationModifier.composed(NoInspectorInfo) {
                shrinkExpand(childTransition, expand, shrink)
            }
            val shouldAnimateAlpha = remember(childTransition) { mutableStateOf(false) }
            val shouldAnimateScale = remember(childTransition) { mutableStateOf(false) }
            val fadeIn = enterData.fade
            val scaleIn = enterData.scale
            val fadeOut = exitData.fade
            val scaleOut = exitData.scale
            // At rest and not seeking, both flags reset. During a change they switch on when a
            // fade or scale spec exists and stay on until the child is at rest again.
            if (childTransition.currentState == childTransition.targetState && !childTransition.isSeeking) {
                shouldAnimateAlpha.value = false
                shouldAnimateScale.value = false
            } else {
                if (fadeIn != null || fadeOut != null) {
                    shouldAnimateAlpha.value = true
                }
                if (scaleIn != null || scaleOut != null) {
                    shouldAnimateScale.value = true
                }
            }

            // Alpha for each state: PreEnter uses the fade-in alpha, PostExit the fade-out alpha,
            // and Visible is 1. A missing spec also gives 1, so for example a fade-out with no
            // fade-in starts entering at 1.
            val alphaFor: (EnterExitState) -> Float = { state ->
                when (state) {
                    EnterExitState.PreEnter -> fadeIn?.alpha ?: 1f
                    EnterExitState.Visible -> 1f
                    EnterExitState.PostExit -> fadeOut?.alpha ?: 1f
                }
            }
            val scaleFor: (EnterExitState) -> Float = { state ->
                when (state) {
                    EnterExitState.PreEnter -> scaleIn?.scale ?: 1f
                    EnterExitState.Visible -> 1f
                    EnterExitState.PostExit -> scaleOut?.scale ?: 1f
                }
            }

            val alpha: State<Float> = if (shouldAnimateAlpha.value) {
                val label = remember { "Built-in" + " alpha" }
                // The spec follows the current segment: PreEnter to Visible uses the fade-in spec,
                // Visible to PostExit the fade-out spec, and any other pair, such as an
                // interrupted reversal, a default spring.
                val alphaSpec: FiniteAnimationSpec<Float> = childTransition.segment.let { segment ->
                    when {
                        segment.initialState == EnterExitState.PreEnter && segment.targetState == EnterExitState.Visible ->
                            fadeIn?.animationSpec ?: spring()
                        segment.initialState == EnterExitState.Visible && segment.targetState == EnterExitState.PostExit ->
                            fadeOut?.animationSpec ?: spring()
                        else -> spring()
                    }
                }
                childTransition.createTransitionAnimation(
                    alphaFor(childTransition.currentState),
                    alphaFor(childTransition.targetState),
                    alphaSpec,
                    Float.VectorConverter,
                    label
                )
            } else {
                AnimationDefaults.fullAlpha
            }

            if (shouldAnimateScale.value) {
                val label = remember { "Built-in" + " scale" }
                // Picks the scale spec by segment with the same rules as the alpha spec.
                val scaleSpec: FiniteAnimationSpec<Float> = childTransition.segment.let { segment ->
                    when {
                        segment.initialState == EnterExitState.PreEnter && segment.targetState == EnterExitState.Visible ->
                            scaleIn?.animationSpec ?: spring()
                        segment.initialState == EnterExitState.Visible && segment.targetState == EnterExitState.PostExit ->
                            scaleOut?.animationSpec ?: spring()
                        else -> spring()
                    }
                }
                val scale = childTransition.createTransitionAnimation(
                    scaleFor(childTransition.currentState),
                    scaleFor(childTransition.targetState),
                    scaleSpec,
                    Float.VectorConverter,
                    label
                )
                // Origin preference by state: entering prefers the scale-in origin, exiting the
                // scale-out origin, and each falls back to the other. For Visible, the choice
                // depends on whether the child is still coming from PreEnter.
                val originFor: (EnterExitState) -> TransformOrigin? = { state ->
                    when (state) {
                        EnterExitState.PreEnter -> scaleIn?.transformOrigin ?: scaleOut?.transformOrigin
                        EnterExitState.Visible ->
                            if (childTransition.currentState == EnterExitState.PreEnter) {
                                scaleIn?.transformOrigin ?: scaleOut?.transformOrigin
                            } else {
                                scaleOut?.transformOrigin ?: scaleIn?.transformOrigin
                            }
                        EnterExitState.PostExit -> scaleOut?.transformOrigin ?: scaleIn?.transformOrigin
                    }
                }
                // With neither origin set, scaling happens around the center.
                val initialOrigin = originFor(childTransition.currentState) ?: TransformOrigin.Center
                val targetOrigin = originFor(childTransition.targetState) ?: TransformOrigin.Center
                val transformOrigin = childTransition.createTransitionAnimation(
                    initialOrigin,
                    targetOrigin,
                    spring(),
                    AnimationDefaults.transformOriginConverter,
                    "TransformOriginInterruptionHandling"
                )
                // When scaling, one graphics layer sets alpha as well. alpha is the animated state
                // or the default from AnimationDefaults, so fading and scaling share the layer.
                animationModifier = animationModifier.graphicsLayer {
                    this.alpha = alpha.value
                    this.scaleX = scale.value
                    this.scaleY = scale.value
                    this.transformOrigin = transformOrigin.value
                }
            } else if (shouldAnimateAlpha.value) {
                animationModifier = animationModifier.graphicsLayer { this.alpha = alpha.value }
            }

            // Remembered once; the measure policy keeps the scope created for the first child
            // transition.
            val measurePolicy = remember { EnterExitMeasurePolicy(scope) }
            Layout(
                content = { scope.content() },
                modifier = modifier.then(animationModifier),
                measurePolicy = measurePolicy
            )
        }
    }
}

/**
 * Runs a reflective check and returns its result. A false result is logged with logMessage when
 * one is given, and only ClassNotFoundException and NoSuchMethodException are caught, logged and
 * turned into false; any other exception propagates.
 */
fun runGuardedCheck(logMessage: String?, check: () -> Boolean): Boolean {
    return try {
        check().also { result ->
            if (!result && logMessage != null) {
                Log.e("ReflectionGuard", logMessage)
            }
        }
    } catch (e: ClassNotFoundException) {
        Log.e("ReflectionGuard", "ClassNotFound: ${logMessage ?: ""}")
        false
    } catch (e: NoSuchMethodException) {
        Log.e("ReflectionGuard", "NoSuchMethod: ${logMessage ?: ""}")
        false
    }
}

/**
 * Passes every argument straight through to AnimatedEnterExit.
 */
@Composable
fun <T> AnimatedEnterExitWithScope(
    transition: Transition<T>,
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedEnterExit(transition, visible, modifier, enter, exit, content)
}

/**
 * Only applies vertical scrolling with the given state; no focus handling takes place here.
 */
fun Modifier.withFocusedState(state: ScrollState): Modifier = this.verticalScroll(state)

/**
 * Boolean visibility with horizontal defaults: fade plus horizontal expand to enter, and fade plus
 * horizontal shrink to exit.
 */
@Composable
fun AnimatedVisibilityWithDefaults(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandHorizontally(),
    exit: ExitTransition = fadeOut() + shrinkHorizontally(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = updateTransition(visible, label)
    AnimatedEnterExit(
        transition,
        { it },
        modifier,
        enter,
        exit,
        content
    )
}

/**
 * Boolean visibility whose default enter is a fade plus an expandIn spring with stiffness 400 and
 * a one-pixel size threshold; the default exit is shrinkOut plus fade.
 */
@Composable
fun AnimatedVisibilityFlag(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(spring(stiffness = 400f, visibilityThreshold = IntSize(1, 1))),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = updateTransition(visible, label)
    AnimatedEnterExit(transition, { it }, modifier, enter, exit, content)
}

/**
 * Boolean visibility with vertical expand and shrink paired with fades as defaults.
 */
@Composable
fun AnimatedContentVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = updateTransition(visible, label)
    AnimatedEnterExit(
        transition,
        { it },
        modifier,
        enter,
        exit,
        content
    )
}

@Composable
fun ContactFormSection(
    addressController: AddressController,
    lastTextFieldIdentifier: FieldIdentifier?,
    sameAsShippingElement: SameAsShippingElement?,
    phoneController: PhoneNumberController,
    nameController: SimpleTextFieldController,
    emailController: SimpleTextFieldController,
    args: FormArguments,
    instantDebits: Boolean,
    isProcessing: Boolean,
    isPaymentFlow: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        FormFields(addressController, lastTextFieldIdentifier, sameAsShippingElement, phoneController, nameController, emailController, args, instantDebits, isProcessing, isPaymentFlow)
    }
}

/**
 * Shows name, email, phone and address inputs as the billing collection settings require,
 * disabling all of them while processing. The field named by lastTextFieldIdentifier gets the
 * final keyboard action.
 */
@Composable
fun FormFields(
    addressController: AddressController,
    lastTextFieldIdentifier: FieldIdentifier?,
    sameAsShippingElement: SameAsShippingElement?,
    phoneController: PhoneNumberController,
    nameController: SimpleTextFieldController,
    emailController: SimpleTextFieldController,
    args: FormArguments,
    instantDebits: Boolean,
    isProcessing: Boolean,
    isPaymentFlow: Boolean
) {
    Column(Modifier.fillMaxWidth()) {
        val title = if (isPaymentFlow) stringResource(R.string.name) else stringResource(R.string.address_label_email)
        a_2.f(title, Modifier.padding(vertical = 8.dp))
        val collection = args.billingCollection
        // With instantDebits set, the name field appears only for Always. Otherwise it appears for
        // every mode except Never.
        val showName = if (instantDebits) {
            collection.name == CollectionMode.Always
        } else {
            collection.name != CollectionMode.Never
        }
        if (showName) {
            Box(Modifier.fillMaxWidth().padding(0.dp), contentAlignment = Alignment.CenterEnd) {
                TextFieldUi.Field(null, nameController, 6, !isProcessing, false, null, null)
            }
        }
        if (collection.email != CollectionMode.Never) {
            Box(Modifier.fillMaxWidth().padding(0.dp), contentAlignment = Alignment.CenterEnd) {
                // 7 marks the last field (done action), 6 moves on to the next one
                val imeAction = if (lastTextFieldIdentifier == FieldIdentifier.email) 7 else 6
                TextFieldUi.Field(null, emailController, imeAction, !isProcessing, false, null, null)
            }
        }
        // Phone is shown only for Always, while email is shown for any mode except Never.
        if (collection.phone == CollectionMode.Always) {
            PhoneNumberField(!isProcessing, phoneController, if (lastTextFieldIdentifier == FieldIdentifier.phone) 7 else 6)
        }
        // Address is shown only for Full collection.
        if (collection.address == AddressCollectionMode.Full) {
            AddressSection(!isProcessing, addressController, lastTextFieldIdentifier, sameAsShippingElement)
        }
    }
}

@Composable
fun BoldTitle(text: String) {
    val textColor = ThemedText.colors().textDefault
    val defaultStyle = ThemedText.typography().body.copy(color = textColor)
    val boldStyle = ThemedText.typography().bodyEmphasized.toSpanStyle().copy(color = textColor)
    ThemedText.AnnotatedText(
        text = TextResource(stringResource(R.string.otp_code_sent_to, text)),
        onClickableTextClick = {},
        defaultStyle = defaultStyle,
        annotationStyles = mapOf(StringAnnotation.BOLD to boldStyle)
    )
}

@Composable
fun Subtitle(text: String) {
    val typography = ThemeLocals.LocalTypography.current
    val colors = ThemeLocals.LocalColors.current
    ThemedText.AnnotatedText(
        text = TextResource(stringResource(R.string.otp_phone_number, text)),
        onClickableTextClick = {},
        defaultStyle = typography.body.copy(color = colors.textSubdued),
        annotationStyles = emptyMap()
    )
}

@Composable
fun SaveToLinkVerificationScreen(
    state: NetworkingSaveToLinkVerificationState,
    onCloseClick: () -> Unit,
    onSkipClick: () -> Unit,
    onCloseFromErrorClick: (Throwable) -> Unit
) {
    val scrollState = rememberAnimationState()
    ScreenScaffold.show(
        { TopBar.CloseTopBar(onCloseClick) },
        { SheetUi.SaveToLinkVerificationContent(state, scrollState, onSkipClick, onCloseFromErrorClick) }
    )
}

@Composable
fun NetworkingSaveToLinkRoute() {
    val viewModel: NetworkingSaveToLinkVerificationViewModel = mavericksViewModel()
    val parentViewModel: FinancialConnectionsSheetNativeViewModel = SheetUi.parentViewModel()
    val state = viewModel.collectAsState().value
    SaveToLinkVerificationScreen(
        state,
        { parentViewModel.onCloseClick() },
        viewModel::onSkipClick,
        { error -> parentViewModel.onCloseFromErrorClick(error) }
    )
}

/**
 * Packs two floats' raw bits into one Long, high in the upper 32 bits and low in the lower 32. The
 * mask stops a negative low value, such as -1f with bits 0xBF800000, from sign-extending over the
 * high half.
 */
fun packFloatPair(high: Float, low: Float): Long {
    val highFloatBits = java.lang.Float.floatToIntBits(high).toLong()
    val lowFloatBits = java.lang.Float.floatToIntBits(low).toLong() and 0xffffffffL
    return (highFloatBits shl 32) or lowFloatBits
}

@Composable
fun PaymentMethodIcon(
    resourceId: Int,
    uri: String?,
    imageLoader: RemoteImageLoader,
    forceDarkMode: Boolean,
    modifier: Modifier
) {
    val iconColor = ThemeColors.current().icon
    val colorFilter = remember(forceDarkMode) {
        if (forceDarkMode) ColorFilter.tint(iconColor, BlendMode.SrcIn) else null
    }
    Box(modifier) {
        if (uri != null) {
            ComposeShims.RemoteImage(
                url = uri,
                imageLoader = imageLoader,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                errorContent = { PaymentMethodIconFromResource(resourceId, colorFilter) }
            )
        } else {
            PaymentMethodIconFromResource(resourceId, colorFilter)
        }
    }
}

@Composable
fun PaymentMethodIconFromResource(
    resourceId: Int,
    colorFilter: ColorFilter?
) {
    if (resourceId != 0) {
        Image(
            painter = painterResource(resourceId),
            contentDescription = null,
            modifier = Modifier.testTag("PaymentMethodIconFomRes"),
            colorFilter = colorFilter
        )
    }
}

/**
 * Phone input inside a section with an error line; the error text is resolved the same way as in
 * AddressSection.
 */
@Composable
fun PhoneNumberField(
    enabled: Boolean,
    controller: PhoneNumberController,
    imeAction: Int
) {
    val error = controller.error.collectAsState().value
    var errorText: String? = null
    if (error != null) {
        val formatArgs = error.formatArgs
        if (formatArgs != null) {
            errorText = stringResource(error.errorMessage, *formatArgs)
        }
        if (errorText == null) {
            errorText = stringResource(error.errorMessage)
        }
    }
    Box(Modifier.fillMaxWidth().padding(0.dp), contentAlignment = Alignment.CenterEnd) {
        SharedUtils.Section(null, errorText) {
            SheetUi.PhoneNumberElement(enabled, controller, imeAction)
        }
    }
}

@Composable
fun VerificationTitle() {
    val typography = ThemeLocals.LocalTypography.current
    ThemedText.AnnotatedText(
        text = TextResource(stringResource(R.string.otp_verify_title)),
        onClickableTextClick = {},
        defaultStyle = typography.heading,
        annotationStyles = emptyMap()
    )
}

/**
 * Builds the bank-account view model through a factory that captures both argument sets, then
 * renders a layout chosen by the screen state. Billing collection shows only contact fields, while
 * the mandate, microdeposit and saved-account states show the full form; any other state renders
 * an empty box.
 */
@Composable
fun UsBankAccountForm(
    formArgs: FormArguments,
    usBankAccountFormArgs: UsBankAccountFormArgs,
    modifier: Modifier
) {
    val factory = LambdaFactory({ UsBankAccountViewModel.Args(usBankAccountFormArgs, formArgs) }, 4)
    val viewModel = viewModel<UsBankAccountViewModel>(factory = factory)
    val screenState = viewModel.screenState.collectAsState()
    val lastTextFieldIdentifier = viewModel.lastTextFieldIdentifier.collectAsState()
    SheetUi.UsBankAccountEmitters(viewModel, usBankAccountFormArgs)
    Box(modifier) {
        val state = screenState.value
        val addressElement = viewModel.addressElement
        val emailController = viewModel.emailController
        val nameController = viewModel.nameController
        when (state) {
            is BillingDetailsCollection -> {
                ContactFormSection(
                    addressElement.controller,
                    lastTextFieldIdentifier.value,
                    viewModel.sameAsShippingElement,
                    viewModel.phoneController,
                    nameController,
                    emailController,
                    formArgs,
                    usBankAccountFormArgs.instantDebits,
                    state.isProcessing,
                    usBankAccountFormArgs.isPaymentFlow
                )
            }
            is MandateCollection -> {
                // Choosing to remove the account resets the view model.
                FormContent(
                    formArgs, state.bankName, state.last4, usBankAccountFormArgs.showCheckbox,
                    usBankAccountFormArgs.instantDebits, state.isProcessing, usBankAccountFormArgs.isPaymentFlow,
                    nameController, emailController, viewModel.phoneController, addressElement.controller,
                    lastTextFieldIdentifier.value, viewModel.sameAsShippingElement,
                    viewModel.saveForFutureUseElement, { viewModel.reset() }
                )
            }
            is VerifyWithMicrodeposits -> {
                // In this state, the bank name and last4 come from the payment account, not from
                // the state itself.
                val account: BankAccount = state.paymentAccount
                FormContent(
                    formArgs, account.bankName, account.last4, usBankAccountFormArgs.showCheckbox,
                    usBankAccountFormArgs.instantDebits, state.isProcessing, usBankAccountFormArgs.isPaymentFlow,
                    nameController, emailController, viewModel.phoneController, addressElement.controller,
                    lastTextFieldIdentifier.value, viewModel.sameAsShippingElement,
                    viewModel.saveForFutureUseElement, { viewModel.reset() }
                )
            }
            is SavedAccount -> {
                FormContent(
                    formArgs, state.bankName, state.last4, usBankAccountFormArgs.showCheckbox,
                    usBankAccountFormArgs.instantDebits, state.isProcessing, usBankAccountFormArgs.isPaymentFlow,
                    nameController, emailController, viewModel.phoneController, addressElement.controller,
                    lastTextFieldIdentifier.value, viewModel.sameAsShippingElement,
                    viewModel.saveForFutureUseElement, { viewModel.reset() }
                )
            }
            else -> {}
        }
    }
}

@Composable
fun SaveToLinkVerificationBody(
    confirmVerification: Async<*>,
    scrollState: ScrollState,
    payload: OtpPayload,
    onSkipClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each time the verification turns Loading, focus is cleared and the keyboard is hidden so no
    // more input is typed during the request.
    LaunchedEffect(confirmVerification) {
        if (confirmVerification is Loading) {
            focusManager.clearFocus(true)
            keyboardController?.hide()
        }
    }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        Modifier.fillMaxSize()
            .withFocusedState(scrollState)
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp)
    ) {
        Spacer(Modifier.height(16.dp))
        VerificationTitle()
        Spacer(Modifier.height(8.dp))
        BoldTitle(payload.email)
        Spacer(Modifier.height(24.dp))
        val enabled = confirmVerification !is Loading
        val error = (confirmVerification as? Fail<*>)?.error
        OtpUi.VerificationSection(focusRequester, payload.otpElement, enabled, error)
        Spacer(Modifier.height(24.dp))
        Subtitle(payload.phoneNumber)
        // The weighted spacer pushes the skip button to the bottom when the content is shorter
        // than the screen.
        Spacer(Modifier.weight(1f))
        com.google.android.gms.common.api.internal.w_2.b(
            onSkipClick,
            Modifier.fillMaxWidth(),
            SheetUi.secondaryButtonType,
            null,
            false,
            false,
            OtpContent.skipButtonLabel
        )
    }
}

/**
 * Adds a suppressed exception unless it is the receiver itself, which addSuppressed rejects. Below
 * API 19 it goes through a reflected method and does nothing if that method is unavailable; an
 * unknown API level takes the direct call.
 */
fun Throwable.addSuppressedException(exception: Throwable) {
    if (this !== exception) {
        val sdkInt = ApiLevel.sdkInt
        if (sdkInt != null && sdkInt < 19) {
            SuppressedMethod.addSuppressed?.invoke(this, exception)
        } else {
            addSuppressed(exception)
        }
    }
}

/**
 * Swaps each bit selected by m with the bit shift places above it. For example, shift 1, start
 * 0b10 and m 0b01 give a = 3, b = 1, then 1 xor 2 xor 2 = 0b01.
 */
fun xorShift(shift: Int, start: Long, m: Long): Long {
    val a = start xor (start ushr shift)
    val b = a and m
    return b xor (b shl shift) xor start
}

/**
 * Throws IllegalArgumentException with errorMessage formatted by String.format with args when the
 * condition is false; the message is formatted only on failure.
 */
fun checkArgument(errorMessage: String, condition: Boolean, vararg args: Any?) {
    if (!condition) {
        throw IllegalArgumentException(String.format(errorMessage, *args))
    }
}
