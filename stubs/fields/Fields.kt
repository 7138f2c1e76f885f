// Stand-ins for form field pieces: a focus event, the checkbox state, the OTP code buffer, Compose's KeyEventType
// equality; address collection mode, the address field list, entry fields by identifier, the per-country field table,
// an intent callback, prefix lookups and a text filter holder.
package fields

import address.AddressFieldType
import android.content.Intent
import flows.MutableStateHolder
import support.PrefixMapping

data class FieldEvent(val hasFocus: Boolean)

class CheckboxState(checked: Boolean) {
    @JvmField var interacted = false
    @JvmField val checkedFlow = MutableStateHolder(checked)
}

class CodeBuffer(@JvmField val length: Int, private val onSubmit: (String) -> Unit) {
    @JvmField var buffer = ""

    fun submit(attempt: Int, code: String) = onSubmit(code)
}

object TypeCodes {
    @JvmStatic
    fun isEqual(a: Int, b: Int): Boolean = a == b
}

class AddressCollectionConfig(val mode: Mode) {
    enum class Mode { Automatic, Full, Never }
}

object AddressFieldList {
    @JvmField
    val all: List<AddressFieldType> = AddressFieldType.entries
}

class ConfiguredEntryField(val identifier: Any?)

class SimpleEntryField(val identifier: Any?)

class CountryFieldTable(val byCountry: LinkedHashMap<String, List<Any?>>, val defaultFields: ArrayList<Any?>)

fun interface IntentCallback {
    operator fun invoke(intent: Intent)
}

class PrefixLookup(val mappings: List<PrefixMapping>)

class TextFilterHolder(val filter: (String) -> String)
