// Stand-in for Nimbus JOSE's IntegerOverflowException.
package numbers

class IntegerOverflowException(message: String) : ArithmeticException(message)
