// Stand-in for AndroidX Lifecycle's ViewModel, ViewModelStore(Owner), ViewModelProvider and the view-tree owners.
package androidx.lifecycle

import android.view.View
import app.program.R

abstract class ViewModel {
    protected open fun onCleared() {}

    internal fun clear() = onCleared()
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

    operator fun <T : ViewModel> get(modelClass: Class<T>): T {
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName
        val existing = store[key]
        if (modelClass.isInstance(existing)) return modelClass.cast(existing)!!
        return factory.create(modelClass).also { store.put(key, it) }
    }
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
