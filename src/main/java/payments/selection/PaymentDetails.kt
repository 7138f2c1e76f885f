package payments.selection

/** Saved details of the linked account that the sheet can pay with. */
class PaymentDetails(val id: String)
