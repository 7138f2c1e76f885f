// Stand-in for a shrunk text-input service holder (b = the view).
package A3

class l(@JvmField val b: Any?)
