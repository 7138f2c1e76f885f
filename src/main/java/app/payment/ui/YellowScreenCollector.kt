/*
 * Suspends while collecting confirm events, passing each event to a SheetEventCollector built with
 * 1.
 */
package app.payment.ui

internal suspend fun SheetViewModel.collectConfirmEvents() {
    confirmEvents.collect(SheetEventCollector(this, 1))
}
