// Stand-in for AndroidX Fragment's state entry (a fragment by its class name).
package fragments

class FragmentEntry(private val className: String) {
    override fun toString() = className
}
