// Stand-in for a shrunk builder of a text's inline-content map (id to InlineTextContent), kept in b.
package A0

import I.Q_2

class g_2(capacity: Int) {
    @JvmField val b = LinkedHashMap<String, Q_2>(capacity)

    fun l(id: String, width: Long, height: Long, align: Int, content: Any) {
        b[id] = Q_2(E0.q_2(align, width, height), content)
    }
}
