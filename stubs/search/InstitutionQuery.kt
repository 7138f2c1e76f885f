// Stand-in for the institution search call: the view model's institutions whose name holds the query.
package search

import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerViewModel
import kotlin.coroutines.Continuation

class InstitutionQuery(private val query: String, private val viewModel: InstitutionPickerViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.institutions.filter { it.contains(query, ignoreCase = true) }
}
