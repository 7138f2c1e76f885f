package button

/** The Google Pay button's label, in the order of the pay button's ButtonType. */
enum class PayButtonType { Buy, Book, Checkout, Donate, Order, Pay, Subscribe, Plain }
