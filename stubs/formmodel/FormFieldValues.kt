// Stand-in for the payments SDK's FormFieldValues and the customer's save request.
package formmodel

import app.util.FieldIdentifier
import formvalues.FieldEntry

data class FormFieldValues(
    val fieldValuePairs: Map<FieldIdentifier, FieldEntry> = emptyMap(),
    val userRequestedReuse: ReuseRequest = ReuseRequest.NoRequest
)

enum class ReuseRequest(val setupFutureUsage: String?) {
    RequestReuse("off_session"),
    RequestNoReuse(""),
    NoRequest(null)
}
