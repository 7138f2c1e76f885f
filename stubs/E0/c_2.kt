// Stand-in for Compose's AnnotatedString.Builder: d = append, e = toAnnotatedString.
package E0

class c_2 {
    private val text = StringBuilder()
    private val ranges = ArrayList<Pair<String, IntRange>>()

    fun d(value: String) { text.append(value) }

    /** Appends [alternateText] marked as the inline content [id]. */
    fun inline(id: String, alternateText: String) {
        val start = text.length
        text.append(alternateText)
        ranges.add(id to (start until text.length))
    }

    fun e() = e_2(text.toString(), ranges.toList())
}
