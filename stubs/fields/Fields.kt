// Stand-in for payments-SDK field config: address collection mode, the address field list, entry fields by
// identifier, the per-country field table, an intent callback, prefix lookups and a text filter holder.
package fields

import address.AddressFieldType
import android.content.Intent
import support.PrefixMapping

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
