/*
 * Suspends while collecting edit handler events, passing each event to a SheetEventCollector built
 * with 3.
 */
package app.payment.ui

internal suspend fun SheetViewModel.collectEditEvents() {
    editHandler.events.collect(SheetEventCollector(this, 3))
}
