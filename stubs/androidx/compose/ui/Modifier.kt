// Stand-in for Compose UI's Modifier (androidx.compose.ui): a chain of named elements. Its companion is the
// empty modifier, also named c0.j_2.b and ui.EmptyModifier.
package androidx.compose.ui

interface Modifier {
    val elements: List<Element>

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else ModifierChain(elements + other.elements)
    fun j(other: Modifier) = then(other)

    open class Element(val name: String, val value: Any? = null) : Modifier {
        override val elements get() = listOf(this)
        override fun toString() = if (value == null) name else "$name($value)"
    }

    companion object : Modifier {
        override val elements get() = emptyList<Element>()
        override fun then(other: Modifier) = other
        override fun toString() = "Modifier"
    }
}

private class ModifierChain(override val elements: List<Modifier.Element>) : Modifier {
    override fun toString() = elements.joinToString(".")
}
