/*
 * Suspends while collecting resultEvents, passing each event to a SheetEventCollector built with
 * 0.
 */
package app.payment.ui

internal suspend fun SheetViewModel.collectResultEvents() {
    resultEvents.collect(SheetEventCollector(this, 0))
}
