// Stand-in for the payments SDK's view-model factories merged by kind (2 builds the auth web view's model).
package factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import web.WebViewModel

class ViewModelFactory(private val application: Application, private val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
        when (kind) {
            2 -> WebViewModel(application)
            else -> throw IllegalArgumentException("No view model of kind $kind")
        }
    )!!
}
