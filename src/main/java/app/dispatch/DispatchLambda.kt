/*
 * Wraps a payload and an integer kind as a zero-argument function whose invoke picks one branch by
 * kind and runs it against the payload. Each branch first casts the payload to the type it needs.
 * It then either performs a side effect and returns Unit or true, or builds a value such as a
 * path, an input connection, a serial descriptor, a grouping map or a list of file systems. The
 * largest branch gathers file-protocol directories and manifest-bearing jar files from a class
 * loader, reading each jar's zip directory itself.
 */
package app.dispatch

import E.N
import E.V_2

import Ea.k0_2

import I.C0_2
import I.E0_2

import L.B0_2
import L.W0_2
import L.g1_2
import L.i1_2
import L.s0_2
import L.t0_2

import Qa.P_2

import R.W_2
import R.X_2
import R.o0_2
import R.u0_2
import R.z0_2

import T8.x0_2

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stripe.android.core.networking.ApiRequest.Options
import com.stripe.android.ui.core.cardscan.CardScanActivity

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.launch
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer

import payments.bin.q1_2

import z.U_2

/** Runs one of several small actions on [payload], chosen by [kind]. */
class DispatchLambda(val payload: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
  /**
   * Returns the chosen branch's value. Every branch uses an unchecked cast, so a payload of the
   * wrong type throws ClassCastException. Any kind outside 0 to 28 falls through to the final
   * branch.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        (payload as q1_2).j(DefaultDispatchAction)
        Unit
      }

      // Runs another DispatchLambda and discards its result, so this kind always yields Unit
      // whatever the inner kind returns.
      1 -> {
        (payload as DispatchLambda).invoke()
        Unit
      }

      2 -> (payload as N).e()
      3 -> {
        val openRuntime = payload as Z.i_2
        V_2(openRuntime, emptyList<Any?>())
      }

      4 -> {
        val paragraphText = payload as E0.a_2
        G0.a_2(paragraphText.a_3.m.getTextLocale(), paragraphText.d.h())
      }

      5 -> payload as Options
      6 -> F0.f_2((payload as F0.t_2).d)
      7 -> {
        val file = (payload as () -> Any?).invoke() as File
        // substringAfterLast with an empty default means "store.preferences_pb" passes, while a
        // name with no dot yields "" and fails the check with IllegalStateException.
        check(file.name.substringAfterLast('.', "") == "preferences_pb") {
          "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
        }

        // The absolute path is used, so a relative File becomes independent of the working
        // directory.
        file.absoluteFile.toOkioPath()
      }

      8 -> (payload as E0_2).c()
      9 -> C0_2((payload as U_2), 0.0f)
      // Yields true only when the string field a of the stored object starts with "pk_live".
      10 -> {
        payload as C7.o_2
        (payload.get() as q6.y_2).a.startsWith("pk_live")
      }

      11 -> ((payload as A3.l).b as View).context.getSystemService("input_method") as InputMethodManager
      12 -> BaseInputConnection((payload as K0.C_2).a as View, false)
      // These side-effect kinds return true rather than Unit after invoking their payload.
      13 -> {
        val imeContext = payload as I.F_2
        imeContext.invoke()
        true
      }

      14 -> t0_2.a(payload as t0_2).z(s0_2.c)
      15 -> {
        (payload as W0_2).invoke()
        true
      }

      16 -> i1_2.a(payload as i1_2).z(g1_2.b)
      17 -> {
        payload as B0_2
        if (payload.a != null) {
          payload.b.launch(block = L.H_2(1, 9))
          payload.c?.let { scope -> scope.b?.q(scope, null) }
        }
        Unit
      }

      // Builds a descriptor named "kotlinx.serialization.Polymorphic" of kind OPEN with no
      // type-parameter descriptors, then passes it with the serializer's base class to Oa.b_2.
      18 -> {
        payload as PolymorphicSerializer<*>
        Oa.b_2(
          e6.f_2.n(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN,
            arrayOf<SerialDescriptor>(),
            DispatchFunction1(payload, 21)
          ),
          payload.baseClass
        )
      }

      // Flips the Boolean held in state o; a non-Boolean value throws ClassCastException.
      19 -> {
        payload as O.a_2
        val state = payload.o
        val value = state.value as Boolean

        state.value = !value
        Unit
      }

      // Inflates without a parent and without attaching, then requires the child view, naming the
      // missing ID in the NullPointerException.
      20 -> {
        val activity = payload as O8.x_2
        val inflate = activity.layoutInflater.inflate(2131427484, null, false)
        val materialProgressBar = b9.W0_2.A(inflate, 2131231220) as CircularProgressIndicator?
          ?: throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(2131231220)
          )
        E8.c_2(inflate as FrameLayout, materialProgressBar)
      }

      21 -> P_2.f(payload as Oa.h_2, payload.k)
      // Only checks that the container view exists; the view itself is not passed on, only the
      // root layout.
      22 -> {
        val activity = payload as CardScanActivity
        val inflate = activity.layoutInflater.inflate(2131427466, null, false)
        if ((b9.W0_2.A(inflate, 2131231010) as FragmentContainerView?) == null) {
          throw NullPointerException(
            "Missing required view with ID: " + inflate.resources.getResourceName(2131231010)
          )
        }
        S8.a_2(inflate as ConstraintLayout)
      }

      23 -> {
        // The result maps each group key to its set; HashMap gives no order between groups.
        val groups = HashMap<Any?, MutableSet<X_2>>()

        val keyInfos = (payload as o0_2).a
        val size = keyInfos.size
        for (index in 0 until size) {
          val keyInfo = keyInfos[index] as X_2
          // Key infos with an object key are grouped by (key, object key), the others by key alone.
          val groupKey = if (keyInfo.b != null) W_2(keyInfo.a, keyInfo.b) else keyInfo.a
          // LinkedHashSet keeps insertion order and drops repeated key infos within a group.
          groups.getOrPut(groupKey) { LinkedHashSet() }.add(keyInfo)
        }
        groups
      }

      // The awaiter is taken and the state checked under the lock on recomposer.b. A state at or
      // below ShuttingDown throws CancellationException with recomposer.d as cause. The
      // continuation is resumed only after the lock is released, and a null awaiter means nothing
      // is resumed.
      24 -> {
        val recomposer = payload as z0_2
        val continuation = synchronized(recomposer.b) {
          val awaiter = recomposer.r()
          if ((recomposer.q.value as u0_2).compareTo(u0_2.ShuttingDown) <= 0) {
            throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume").initCause(recomposer.d)
          }
          awaiter
        }
        if (continuation != null) {
          continuation.resume(Unit)
        }
        Unit
      }

      25 -> {
        val popup = payload as T0.t_2
        T0.t_2.h(popup) != null && popup.popupContentSize != null
      }

      // toList returns a List of each element's value, in the order map produced them.
      26 -> {
        val states = payload as fa.b_2
        states.map { input -> (input as k0_2).value }.toList()
      }

      27 -> (payload as x0_2).o
      // Result is a list of (file system, path) pairs: plain directories first, then one zip file
      // system per readable jar.
      28 -> {
        val classLoader = payload as ClassLoader
        // 1) directories on this class loader's path
        val roots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
          if (url.protocol == "file") Pair(FileSystem.SYSTEM, File(url.toURI()).toOkioPath()) else null
        }

        // 2) jar files that carry a manifest, opened as zip file systems
        fun zipEntryFor(manifestUrl: String): Pair<Ua.ZipFileSystem, Path>? {
          // Only jar URLs over local files are handled. For
          // "jar:file:/x/lib.jar!/META-INF/MANIFEST.MF" the last "!" marks the jar's end, and
          // substring(4, bang) drops "jar:" to give "file:/x/lib.jar".
          if (!manifestUrl.startsWith("jar:file:")) return null
          val bang = manifestUrl.lastIndexOf("!")
          if (bang == -1) return null
          val jarPath = File(URI.create(manifestUrl.substring(4, bang))).toOkioPath()
          val fileSystem = FileSystem.SYSTEM
          val zipFileSystem = fileSystem.openReadOnly(jarPath).use { fileHandle ->
            // Scan backwards for the end of central directory record.
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
              throw IOException("not a zip: size=" + fileHandle.size())
            }
            // The comment length is an unsigned 16-bit value, so the record lies at most about
            // 65536 bytes before the last possible start. Scanning stops there.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: Va.d_2
            var commentByteCount: Int
            while (true) {
              val source = fileHandle.source(scanOffset).buffer()
              try {
                if (source.readIntLe() == 101010256) {
                  // Masking with 0xffff reads the shorts as unsigned, so a raw -1 becomes 65535.
                  val diskNumber = source.readShortLe().toInt() and 0xffff
                  val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                  val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                  val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                  // Only single-disk archives are accepted: both disk numbers must be 0 and the
                  // two entry counts equal.
                  if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                    throw IOException("unsupported zip: spanned")
                  }
                  // Skips the four-byte central directory size, which is not used.
                  source.skip(4L)
                  val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                  commentByteCount = source.readShortLe().toInt() and 0xffff
                  record = Va.d_2(commentByteCount, entryCount, centralDirectoryOffset)
                  source.readUtf8(commentByteCount.toLong())
                  break
                }
              } finally {
                source.close()
              }
              // Moves back one byte per failed match; each attempt opens a fresh buffered source
              // at the new offset.
              scanOffset += -1L
              if (scanOffset < stopOffset) {
                throw IOException("not a zip: end of central directory signature not found")
              }
            }

            // A zip64 locator, when present, points to the record that replaces the one above.
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
              fileHandle.source(zip64LocatorOffset).buffer().use { locator ->
                if (locator.readIntLe() == 117853008) {
                  val locatorDisk = locator.readIntLe()
                  val zip64RecordOffset = locator.readLongLe()
                  // The locator's disk count must be 1 and its disk 0, keeping the same
                  // single-disk rule.
                  if (locator.readIntLe() != 1 || locatorDisk != 0) {
                    throw IOException("unsupported zip: spanned")
                  }
                  fileHandle.source(zip64RecordOffset).buffer().use { zip64Record ->
                    val signature = zip64Record.readIntLe()
                    if (signature != 101075792) {
                      throw IOException(
                        "bad zip: expected " + Va.b_2.b(101075792) + " but was " + Va.b_2.b(signature)
                      )
                    }
                    // Skips the 12 bytes after the signature before the disk numbers.
                    zip64Record.skip(12L)
                    val diskNumber = zip64Record.readIntLe()
                    val diskWithCentralDir = zip64Record.readIntLe()
                    val entryCount = zip64Record.readLongLe()
                    if (entryCount != zip64Record.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                      throw IOException("unsupported zip: spanned")
                    }
                    zip64Record.skip(8L)
                    val centralDirectoryOffset = zip64Record.readLongLe()
                    // The comment length still comes from the first record; only the entry count
                    // and directory offset are replaced by 64-bit values.
                    record = Va.d_2(commentByteCount, entryCount, centralDirectoryOffset)
                  }
                }
              }
            }

            // Read the central directory entries.
            val centralDirectoryOffset = record.b
            val entries = ArrayList<Va.f_2>()
            fileHandle.source(centralDirectoryOffset).buffer().use { source ->
              val entryCount = record.a
              for (index in 0L until entryCount) {
                val entry = Va.b_2.c(source)
                // Every entry's local header must lie before the central directory. One that does
                // not aborts the whole jar with IOException.
                if (entry.e >= centralDirectoryOffset) {
                  throw IOException("bad zip: local file header offset >= central directory offset")
                }
                // Only entries for which B4.e_2.b accepts field a are kept, but every entry is
                // still read to advance the source.
                if (B4.e_2.b(entry.a)) {
                  entries.add(entry)
                }
              }
            }
            Ua.ZipFileSystem(jarPath, fileSystem, Va.b_2.a(entries))
          }
          return Pair(zipFileSystem, Va.e_2.c)
        }

        val manifests = Collections.list(
          classLoader.getResources("META-INF/MANIFEST.MF")
        )
        // A jar that is not a local jar URL, or lacks a "!", is skipped as null. An IOException
        // while reading a jar propagates instead of skipping it.
        val resolvedEntries = manifests.mapNotNull { url -> zipEntryFor(url.toString()) }

        roots + resolvedEntries
      }

      else -> (payload as Y7.e_2).s()
    }
  }

}
