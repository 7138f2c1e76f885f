// Stand-in for Compose's AnnotatedString: the text and its inline-content ranges (id to start..end).
package E0

class e_2(val text: String, val inline: List<Pair<String, IntRange>>) {
    override fun toString() = text
}
