// The sheet's TopBarState (payments.ui.compose) under the name ComposeViewUtils imports it by.
package paymentsheet

typealias TopBarState = payments.ui.compose.TopBarState
