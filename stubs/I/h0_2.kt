// Shrunk holder of Compose foundation's AnnotatedString.Builder.appendInlineContent.
package I

object h0_2 {
    @JvmStatic
    fun n(builder: E0.c_2, id: String, alternateText: String) = builder.inline(id, alternateText)
}
