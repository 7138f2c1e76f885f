// Stand-in for the payments SDK's PaymentConfiguration-style options (nothing is read from them).
package V4

class PaymentOptions
