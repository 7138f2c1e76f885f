// Stand-in for Mavericks (com.airbnb.mvrx) under the program's names: the view-model contexts, the provider that
// keeps one view model per store owner and key (built by the class's factory companion, else by its state
// constructor), and the Async family (the com.airbnb.mvrx stand-ins).
package mavericks

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry

typealias MavericksModel = viewmodel.BaseViewModel
typealias AsyncValue = com.airbnb.mvrx.Async<*>
typealias AsyncLoading = com.airbnb.mvrx.Loading<*>
typealias AsyncFail = com.airbnb.mvrx.Fail<*>

sealed class ViewModelContext {
    abstract val activity: ComponentActivity
    abstract val args: Any?
    abstract val owner: ViewModelStoreOwner
}

data class ActivityViewModelContext(
    override val activity: ComponentActivity,
    override val args: Any?,
    override val owner: ViewModelStoreOwner,
    val savedStateRegistry: SavedStateRegistry
) : ViewModelContext()

data class FragmentViewModelContext(override val activity: ComponentActivity, override val args: Any?, val fragment: Fragment) :
    ViewModelContext() {
    override val owner: ViewModelStoreOwner get() = fragment
}

// Mavericks' MavericksViewModelFactory: a view model's companion that builds it for a context.
fun interface ViewModelFactory {
    fun create(context: ViewModelContext, state: Any?): MavericksModel?
}

object ViewModelProviders {
    private class Holder(val model: MavericksModel) : ViewModel()

    @JvmStatic
    fun get(viewModelClass: Class<*>, stateClass: Class<*>, context: ViewModelContext, key: String): MavericksModel {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.cast(Holder(create(viewModelClass, stateClass, context)))!!
        }
        return ViewModelProvider(context.owner, factory).getWithKey(Holder::class.java, key).model
    }

    // The initial state takes the arguments when its class has a constructor for them, else it is the default one.
    private fun create(viewModelClass: Class<*>, stateClass: Class<*>, context: ViewModelContext): MavericksModel {
        val args = context.args
        val state = stateClass.constructors.firstOrNull { args != null && it.parameterCount == 1 && it.parameterTypes[0].isInstance(args) }
            ?.newInstance(args) ?: stateClass.getDeclaredConstructor().newInstance()
        val companion = runCatching { viewModelClass.getField("Companion").get(null) }.getOrNull()
        (companion as? ViewModelFactory)?.create(context, state)?.let { return it }
        val constructor = viewModelClass.constructors.firstOrNull { it.parameterCount == 1 && it.parameterTypes[0].isInstance(state) }
            ?: throw IllegalStateException(
                viewModelClass.simpleName + " takes dependencies other than its initial state; give it a ViewModelFactory companion"
            )
        return constructor.newInstance(state) as MavericksModel
    }
}
