/*
 * Checks DispatchLambda, which pairs one payload with an integer kind and carries out that kind's
 * action on invoke. The cases cover forwarders, a preferences path check, input-method glue, view
 * binding inflation, serialization descriptors, group-key maps, a recomposer wake-up, classpath
 * scanning and small state toggles. The run helper builds and invokes in one step, so each check
 * reads as payload and kind followed by an assertion on the returned value or on the change made
 * to the payload. A TemporaryFolder rule supplies fresh files and folders for each test.
 */
package app.dispatch

import android.app.Activity
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.stripe.android.ui.core.cardscan.CardScanActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URLClassLoader
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.jar.JarEntry
import java.util.jar.JarOutputStream
import java.util.jar.Manifest

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun run(payload: Any?, kind: Int) = DispatchLambda(payload, kind).invoke()

    @Test
    fun forwardersAndHandledCallbacks() {
        val sink = payments.bin.q1_2()
        // Kind 0 emits DefaultDispatchAction into the sink's flow, where it is the single replayed
        // value.
        run(sink, 0)
        assertSame(DefaultDispatchAction, sink.flow.replayCache.single())
        val calls = mutableListOf<String>()
        // A DispatchLambda can itself be a payload: kind 1 invokes the inner one, whose kind 13
        // runs its callback, and kind 15 runs its callback and returns true.
        run(DispatchLambda(I.F_2 { calls += "nested" }, 13), 1)
        assertEquals(true, run(L.W0_2 { calls += "w0" }, 15))
        assertEquals(listOf("nested", "w0"), calls)
    }

    @Test
    fun preferencesFileMustEndInPreferencesPb() {
        val file = File(tmp.root, "datastore/FlutterSharedPreferences.preferences_pb")
        // Kind 7 turns the supplied file into an absolute okio Path when the file's name ends in
        // the required extension.
        assertEquals(file.absoluteFile.toOkioPath(), run({ file }, 7))
        // Any other name fails with an IllegalStateException that mentions the extension mismatch.
        val bad = runCatching { run({ File(tmp.root, "prefs.json") }, 7) }.exceptionOrNull()
        assertTrue(bad is IllegalStateException && bad.message!!.contains("does not match required extension"))
    }

    @Test
    fun liveModeImeGlueAndWordBoundary() {
        // Kind 10 returns true for the live key and false for the test key.
        assertEquals(true, run(C7.o_2 { q6.y_2("pk_live_123") }, 10))
        assertEquals(false, run(C7.o_2 { q6.y_2("pk_test_123") }, 10))
        val view = View(RuntimeEnvironment.getApplication())
        // Kinds 11 and 12 need a real View, so one is built on the Robolectric application
        // context.
        assertTrue(run(A3.l(view), 11) is InputMethodManager)
        assertTrue(run(K0.C_2(view), 12) is BaseInputConnection)
        val paint = TextPaint().apply { textLocale = Locale.FRANCE }
        // Kind 4 carries the paint's text locale and the text into the value it returns.
        val boundary = run(E0.a_2(E0.PaintHolder(paint), E0.TextHolder("bonjour tout")), 4) as G0.a_2
        assertEquals(Locale.FRANCE, boundary.locale)
        assertEquals("bonjour tout", boundary.text)
    }

    @Test
    fun viewBindingsInflateTheirLayouts() {
        // Kinds 20 and 22 inflate view bindings against set-up activities; the checks only look at
        // the structure of the inflated views.
        val progress = run(Robolectric.buildActivity(O8.x_2::class.java).setup().get(), 20) as E8.c_2
        assertSame(progress.a, progress.b.parent)
        val scan = run(Robolectric.buildActivity(CardScanActivity::class.java).setup().get(), 22) as S8.a_2
        assertTrue(scan.a.getChildAt(0) is androidx.fragment.app.FragmentContainerView)
    }

    @Test
    fun polymorphicDescriptorAndDescriptorHash() {
        // Kind 18 builds an open polymorphic descriptor whose elements are type and value.
        val descriptor = run(PolymorphicSerializer(String::class), 18) as Oa.b_2
        assertEquals("kotlinx.serialization.Polymorphic<String>", descriptor.serialName)
        assertEquals(PolymorphicKind.OPEN, descriptor.kind)
        assertEquals(listOf("type", "value"), descriptor.elementNames.toList())
        val plain = PrimitiveSerialDescriptor("x", PrimitiveKind.INT)
        // The expected hash starts from the serial name's hash and applies h = 31 * h + 1 three
        // times.
        assertEquals(31 * (31 * (31 * "x".hashCode() + 1) + 1) + 1, run(Oa.h_2(plain, arrayOf()), 21))
    }

    @Test
    fun groupKeysJoinKeyAndObjectKey() {
        // a and c share key 1 with no object, while b has the object "o".
        val a = R.X_2(1, null); val b = R.X_2(1, "o"); val c = R.X_2(1, null)
        // Kind 23 groups keys that have no object under the bare key 1, keeping their order, and
        // groups the one with an object under a key built from 1 and "o".
        val map = run(R.o0_2(listOf(a, b, c)), 23) as Map<*, *>
        assertEquals(listOf(a, c), (map[1] as Set<*>).toList())
        assertEquals(setOf(b), map[R.W_2(1, "o")])
    }

    @Test
    fun recomposerResumesTheAwaiterOrCancelsWhenShuttingDown() = runBlocking {
        val recomposer = R.z0_2()
        // UNDISPATCHED on Unconfined runs the block up to its suspension immediately, so the
        // awaiter is stored before the state changes below.
        val waiting = async(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
            suspendCancellableCoroutine<Unit> { recomposer.awaiter = it }
            "resumed"
        }
        recomposer.q.value = R.u0_2.PendingWork
        // With pending work, kind 24 resumes the stored awaiter.
        run(recomposer, 24)
        assertEquals("resumed", waiting.await())
        recomposer.d = IllegalStateException("closed")
        recomposer.q.value = R.u0_2.ShuttingDown
        // Once shutting down with a close cause set, kind 24 throws a CancellationException whose
        // cause is that same exception.
        val e = runCatching { run(recomposer, 24) }.exceptionOrNull()
        assertTrue(e is CancellationException && e.cause === recomposer.d)
    }

    @Test
    fun classpathRootsListDirectoriesAndManifestJars() {
        val dir = tmp.newFolder("classes")
        val jar = tmp.newFile("lib.jar")
        // The jar holds a manifest, a resource and a class file; the class file is left out of the
        // zip file system's entries.
        JarOutputStream(jar.outputStream(), Manifest().apply { mainAttributes.putValue("Manifest-Version", "1.0") }).use { out ->
            listOf("res/a.txt", "p/A.class").forEach { out.putNextEntry(JarEntry(it)); out.write(1); out.closeEntry() }
        }
        // A null parent means the loader's URLs are just the directory and the jar, in that order.
        val loader = URLClassLoader(arrayOf(dir.toURI().toURL(), jar.toURI().toURL()), null)
        @Suppress("UNCHECKED_CAST")
        val roots = run(loader, 28) as List<Pair<Any, Any>>
        // A directory root carries its own path as the second value, while a jar root pairs a zip
        // file system with its root "/".
        assertEquals(dir.toOkioPath(), roots[0].second)
        val zip = roots[1].first as Ua.ZipFileSystem
        assertEquals(jar.toOkioPath(), zip.zipPath)
        assertEquals(setOf("/META-INF/MANIFEST.MF", "/res/a.txt"), zip.entries.keys.map { it.toString() }.toSet())
        assertEquals("/", roots[1].second.toString())
    }

    @Test
    fun sheetActionsPopupAndSmallStateHelpers() = runBlocking {
        val drawer = L.SwipeTarget()
        // Kinds 14 and 16 set the swipe target to two different fixed values.
        run(L.t0_2(drawer), 14)
        assertSame(L.s0_2.c, drawer.target)
        run(L.i1_2(drawer), 16)
        assertSame(L.g1_2.b, drawer.target)
        var dismissed = 0
        val holder = L.DismissHolder { _, _ -> dismissed++ }
        // Of the null and "open" runs, exactly one reaches the dismiss holder.
        run(L.B0_2(null, this, holder), 17)
        run(L.B0_2("open", this, holder), 17)
        assertEquals(1, dismissed)

        val popup = T0.t_2()
        // Kind 25 is false with neither value set and true once both parent coordinates and a
        // content size are set.
        assertEquals(false, run(popup, 25))
        popup.parentLayoutCoordinates = Any(); popup.popupContentSize = 10L
        assertEquals(true, run(popup, 25))

        val toggle = O.a_2(MutableStateFlow(false))
        // Kind 19 flips the flow's boolean on each run.
        run(toggle, 19); assertEquals(true, toggle.o.value)
        run(toggle, 19); assertEquals(false, toggle.o.value)
        // Kind 26 collects each flow's current value in list order.
        assertEquals(listOf(1, "b"), run(fa.b_2(listOf(MutableStateFlow(1), MutableStateFlow("b"))), 26))
        assertEquals("o", run(T8.x0_2("o"), 27))
        // Kinds 27, 99 and 2 return the stored value or whatever the supplier returns, and kind 9
        // yields a value whose b is 0.
        assertEquals("s", run(Y7.e_2 { "s" }, 99))
        assertEquals("e", run(E.N { "e" }, 2))
        assertEquals(0f, (run(z.U_2(), 9) as I.C0_2).b)
    }
}
