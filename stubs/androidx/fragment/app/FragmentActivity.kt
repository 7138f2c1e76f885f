// Stand-in for AndroidX's FragmentActivity: an activity (a ViewModelStore owner, as
// ComponentActivity is) with its fragments.
package androidx.fragment.app

open class FragmentActivity : androidx.activity.ComponentActivity() {
    val supportFragmentManager = FragmentManager()
}
