// Stand-in for AndroidX's FragmentActivity (F_2 is its shrunk name): an activity that owns a ViewModelStore
// and its fragments.
package androidx.fragment.app

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class FragmentActivity : androidx.activity.ComponentActivity(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
    val supportFragmentManager = FragmentManager()
}

typealias F_2 = FragmentActivity
