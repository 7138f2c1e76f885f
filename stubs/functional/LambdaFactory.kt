// Stand-in for a shrunk merged view-model factory: kind 4 builds the view model from the arguments its lambda gives.
package functional

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LambdaFactory(private val args: () -> Any, private val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val value = args()
        return modelClass.getConstructor(value.javaClass).newInstance(value)
    }
}
