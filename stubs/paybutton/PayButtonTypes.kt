// Stand-in for Google Pay's compose-pay-button ButtonType (ButtonLabel) and ButtonTheme.
package paybutton

enum class ButtonLabel { Buy, Book, Checkout, Donate, Order, Pay, Subscribe, Plain }

enum class ButtonTheme { Light, Dark }
