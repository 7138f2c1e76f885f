/*
 * Holds three untyped slots, a flag and a kind code; each secondary constructor fills them for one
 * use, and the methods recover that use by casting, so a method called on the wrong kind fails at
 * its cast. With kind 1 it builds descriptive text: secondary is the head of a linked ValueHolder
 * chain, tertiary the tail, each add appends after the tail, and toString walks the chain. With
 * kind 3 it edits a disk cache entry, and kind 0 carries what the button-state functions read.
 */
package app.payment.ui

import android.app.Application
import app.cache.CacheEntry
import app.cache.DiskCache
import app.cache.SafeOutputStream
import app.context.ExecutionContext
import app.database.DatabaseId
import app.flow.DerivedStateFlow
import app.format.UnconditionalValueHolder
import app.request.RequestOptions
import app.source.DataSource
import app.text.ValueHolder
import kotlinx.coroutines.flow.StateFlow
import payments.ui.config.ConfigData
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Arrays

class ViewStateHolder(
    val primary: Any?,
    var secondary: Any?,
    var tertiary: Any?,
    var flag: Boolean,
    val kind: Int
) {

    /**
     * Kind 6: options go to primary, source to secondary and context to tertiary.
     */
    constructor(source: DataSource, flag: Boolean, options: RequestOptions, context: ExecutionContext) :
        this(options, source, context, flag, 6)

    /**
     * Kind 0: primary is the application, secondary the config, tertiary the click callback, and
     * flag the payment-flow choice read by buyButtonState.
     */
    constructor(
        application: Application,
        config: ConfigData,
        isPaymentFlow: Boolean,
        currentScreenFlow: DerivedStateFlow<*>,
        buttonsEnabledFlow: DerivedStateFlow<*>,
        amountFlow: DerivedStateFlow<*>?,
        selectionFlow: StateFlow<*>,
        customPrimaryButtonUiStateFlow: StateFlow<*>,
        cvcCompleteFlow: StateFlow<*>,
        onClick: () -> Unit
    ) : this(application, config, onClick, isPaymentFlow, 0)

    /**
     * Kind 2: two empty lists in secondary and tertiary, with flag true.
     */
    constructor() : this(Any(), ArrayList<Any?>(), ArrayList<Any?>(), true, 2)

    // Head and tail of the holder chain start out as the same node
    constructor(className: String) : this(className, ValueHolder(6, false), null, false, 1) {
        // Aliasing the tail to the head lets the first add link directly after the head; flag
        // false means null values are printed.
        tertiary = secondary
    }

    // helpers.ToStringBuilder's spelling: named after the object's class, values added as (value, name).
    constructor(owner: Any) : this(owner.javaClass.simpleName)

    fun add(value: Any?, name: String?) = addHolder(value, name)

    /**
     * Kind 3: a readable entry gets no written flags; otherwise there is one flag per cache value.
     */
    constructor(cache: DiskCache, entry: CacheEntry) :
        this(entry, if (entry.readable) null else BooleanArray(cache.valueCount), cache, false, 3)

    fun abort() {
        // Completes this edit through the owning cache as unsuccessful.
        DiskCache.completeEdit(tertiary as DiskCache, this, false)
    }

    /**
     * Links the new node after the current tail and then makes it the tail, so entries print in
     * insertion order.
     */
    fun addHolder(value: Any?, name: String?) {
        val holder = ValueHolder(6, false)
        (tertiary as ValueHolder).next = holder
        tertiary = holder
        holder.value = value
        holder.name = name
    }

    fun add(name: String, value: Long) {
        addUnconditional(name, value.toString())
    }

    fun add(name: String, value: Boolean) {
        addUnconditional(name, value.toString())
    }

    /**
     * Unconditional holders are printed even when null values are omitted, which is how the Long
     * and Boolean overloads always appear.
     */
    fun addUnconditional(name: String, value: String) {
        val holder: ValueHolder = UnconditionalValueHolder(6, false)
        (tertiary as ValueHolder).next = holder
        tertiary = holder
        holder.value = value
        holder.name = name
    }

    fun newOutputStream(): OutputStream {
        val outputStream: SafeOutputStream
        // Locks on the cache, so the editor check and flag update do not interleave with other
        // code locking the same cache.
        synchronized(tertiary as DiskCache) {
            val entry = primary as CacheEntry
            // Only the entry's current editor may open a stream; otherwise IllegalStateException
            // is thrown.
            if (entry.editor !== this) {
                throw IllegalStateException()
            }
            // A not-yet-readable entry has value 0 marked as written.
            if (!entry.readable) {
                (secondary as BooleanArray)[0] = true
            }
            val file: File = entry.dirtyFile(0)
            val stream = try {
                FileOutputStream(file)
            } catch (e: FileNotFoundException) {
                // Recreate the cache directory and retry once
                (tertiary as DiskCache).directory.mkdirs()
                try {
                    FileOutputStream(file)
                } catch (e1: FileNotFoundException) {
                    // If the retry also fails, writes go to the null stream instead of throwing.
                    return DiskCache.NULL_OUTPUT_STREAM
                }
            }
            outputStream = SafeOutputStream(this, stream)
        }
        return outputStream
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                // flag true drops holders whose value is null, except unconditional ones.
                val omitNullValues = flag
                // E.g. named Foo, with add(1, "a") and add(null, "b"), this gives Foo{a=1, b=null}
                // with flag false and Foo{a=1} with flag true.
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                // Starts after the head node, which holds no entry.
                var holder = (secondary as ValueHolder).next as ValueHolder?
                var separator = ""
                while (holder != null) {
                    val value = holder.value
                    if (holder is UnconditionalValueHolder || value != null || !omitNullValues) {
                        builder.append(separator)
                        val name = holder.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            // Strip the brackets of the wrapping array
                            val text = Arrays.deepToString(arrayOf<Any?>(value))
                            // E.g. an IntArray of 1 and 2 gives [[1, 2]], which is appended as [1,
                            // 2].
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    holder = holder.next as ValueHolder?
                }
                builder.append('}').toString()
            }
            // Kind 4 formats a database description from primary and tertiary; other kinds use the
            // default text.
            4 -> "DatabaseInfo(databaseId:" + (primary as DatabaseId) + " host:" + (tertiary as String) + ")"
            else -> super.toString()
        }
    }
}
