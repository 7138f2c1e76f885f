// Stand-in for AndroidX Lifecycle's ViewModel, ViewModelStore (y0 is the shrunk ViewModelStoreOwner),
// ViewModelProvider (getWithKey is get(key, class) with the arguments swapped), the SavedStateHandlesVM
// (o0_2) with its factory (l0_2), and j_2, a lifecycle holder whose m field is cleared on release.
package androidx.lifecycle

open class ViewModel {
    var cleared = false
        private set

    protected open fun onCleared() {}

    fun clear() {
        cleared = true
        onCleared()
    }
}

class ViewModelStore {
    private val map = LinkedHashMap<String, ViewModel>()

    operator fun get(key: String): ViewModel? = map[key]

    fun put(key: String, model: ViewModel) {
        map.put(key, model)?.clear()
    }

    fun clear() {
        map.values.forEach { it.clear() }
        map.clear()
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}

typealias y0 = ViewModelStoreOwner

class ViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: Factory) {
    fun interface Factory {
        fun create(modelClass: Class<*>): ViewModel
    }

    fun get(modelClass: Class<*>): ViewModel =
        getWithKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.canonicalName)

    fun getWithKey(modelClass: Class<*>, key: String): ViewModel {
        val existing = owner.viewModelStore[key]
        if (modelClass.isInstance(existing)) return existing!!
        return factory.create(modelClass).also { owner.viewModelStore.put(key, it) }
    }
}

class o0_2 : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}

class l0_2 : ViewModelProvider.Factory {
    override fun create(modelClass: Class<*>): ViewModel = o0_2()
}

class j_2 {
    @JvmField
    var m: Any? = null
}
