// Stand-in for the payments SDK's PaymentConfiguration under a shrunk name (a = publishable key).
package q6

class y_2(@JvmField val a: String)
