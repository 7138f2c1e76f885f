/*
 * Click handler that does nothing, used for disabled custom primary buttons.
 */
package app.payment.ui

internal val NoOpSupplier: () -> Unit = {}
