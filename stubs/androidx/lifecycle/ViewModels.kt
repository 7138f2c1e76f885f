// Stand-in for AndroidX Lifecycle's ViewModel, ViewModelStore(Owner), ViewModelProvider (getWithKey
// is get(key, class) with the arguments swapped) and the view-tree owners; the SavedStateHandlesVM with its
// factory, and j_2, a lifecycle holder whose m field is cleared on release. ViewModel: b its
// closeables, c set once cleared; closeWithRuntimeException closes a closeable, rethrowing as RuntimeException.
package androidx.lifecycle

import android.view.View
import app.program.R
import java.io.Closeable

abstract class ViewModel {
    @JvmField
    val b: MutableSet<Closeable>? = LinkedHashSet()

    @JvmField
    @Volatile
    var c = false

    protected open fun onCleared() {}

    internal fun clear() {
        c = true
        b?.let { synchronized(it) { it.forEach(::closeWithRuntimeException) } }
        onCleared()
    }
}

fun closeWithRuntimeException(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: Exception) {
        throw RuntimeException(e)
    }
}

class ViewModelStore {
    private val models = HashMap<String, ViewModel>()

    operator fun get(key: String): ViewModel? = models[key]

    fun put(key: String, model: ViewModel) {
        models.put(key, model)?.clear()
    }

    fun clear() {
        models.values.forEach { it.clear() }
        models.clear()
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

class ViewModelProvider(private val store: ViewModelStore, private val factory: Factory) {
    constructor(owner: ViewModelStoreOwner, factory: Factory) : this(owner.viewModelStore, factory)

    interface Factory {
        fun <T : ViewModel> create(modelClass: Class<T>): T
    }

    operator fun <T : ViewModel> get(modelClass: Class<T>): T =
        getWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName)

    fun <T : ViewModel> getWithKey(modelClass: Class<T>, key: String): T {
        val existing = store[key]
        if (modelClass.isInstance(existing)) return modelClass.cast(existing)!!
        return factory.create(modelClass).also { store.put(key, it) }
    }
}

class SavedStateHandlesVM : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}

class SavedStateHandlesVMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(SavedStateHandlesVM())!!
}

class j_2 {
    @JvmField
    var m: Any? = null
}

// A view's owners are its own tag or the nearest ancestor's.
private fun <T> View.findInTree(id: Int): T? {
    var view: View? = this
    while (view != null) {
        @Suppress("UNCHECKED_CAST")
        (view.getTag(id) as T?)?.let { return it }
        view = view.parent as? View
    }
    return null
}

fun View.findViewTreeLifecycleOwner(): LifecycleOwner? = findInTree(R.id.view_tree_lifecycle_owner)

fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? = findInTree(R.id.view_tree_view_model_store_owner)

fun View.setViewTreeLifecycleOwner(owner: LifecycleOwner?) = setTag(R.id.view_tree_lifecycle_owner, owner)

fun View.setViewTreeViewModelStoreOwner(owner: ViewModelStoreOwner?) = setTag(R.id.view_tree_view_model_store_owner, owner)
