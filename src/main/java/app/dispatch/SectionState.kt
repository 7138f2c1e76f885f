package app.dispatch

/** What a selectable section shows. */
data class SectionState(val title: String)

/** An action of a selectable section. */
fun interface SectionCallback {
    fun invoke()
}
