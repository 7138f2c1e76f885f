// Stand-in for AndroidX's FragmentActivity (F_2 is its shrunk name): an activity (a ViewModelStore owner, as
// ComponentActivity is) with its fragments.
package androidx.fragment.app

open class FragmentActivity : androidx.activity.ComponentActivity() {
    val supportFragmentManager = FragmentManager()
}

typealias F_2 = FragmentActivity
