// Stand-in for a shrunk payments-SDK holder whose field o is read.
package T8

class x0_2(@JvmField val o: Any?)
