// Stand-in for AndroidX Activity's ComponentActivity.
package androidx.activity

open class ComponentActivity : android.app.Activity()
