// Stand-in for a shrunk input-connection holder (a = the view).
package K0

class C_2(@JvmField val a: Any?)
