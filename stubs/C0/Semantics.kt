// Stand-in for Compose UI semantics under shrunk names: j_2 SemanticsConfiguration (the SemanticsPropertyReceiver,
// an app.semantics.SemanticsNode), r_2 SemanticsProperties, i_2 SemanticsActions, t_2 the delegated-property
// table, a_2 AccessibilityAction, h_2 ToggleableState, b_2 a state description.
package C0

import kotlin.reflect.KProperty

class j_2 : app.semantics.SemanticsNode {
    val values = LinkedHashMap<SemanticsPropertyKey<*>, Any?>()

    fun <T> h(key: SemanticsPropertyKey<T>, value: T) { values[key] = value }

    operator fun get(key: SemanticsPropertyKey<*>) = values[key]
}

class SemanticsPropertyKey<T>(val name: String) {
    /** setValue of the delegated receiver property; like Compose's, it does not read the property. */
    fun a(receiver: j_2, property: KProperty<*>, value: T) = receiver.h(this, value)

    override fun toString() = name
}

object r_2 {
    @JvmField val l = SemanticsPropertyKey<Boolean>("IsContainer")
    @JvmField val C = SemanticsPropertyKey<A8.D_2>("Role")
    @JvmField val o = SemanticsPropertyKey<h_2>("Selected")
    @JvmField val p = SemanticsPropertyKey<h_2>("ToggleableState")
    @JvmField val f = SemanticsPropertyKey<b_2>("StateDescription")
}

object i_2 {
    @JvmField val d = SemanticsPropertyKey<a_2>("OnClick")
    @JvmField val e = SemanticsPropertyKey<a_2>("OnLongClick")
}

object t_2 {
    @JvmField val a: Array<KProperty<*>> = List<KProperty<*>>(17) { j_2::values }.toTypedArray()
}

class a_2(val label: String?, val action: Function0<Boolean>?)

enum class h_2 { On, Off, Indeterminate }

data class b_2(val text: String)
