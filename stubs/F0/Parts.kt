// Stand-in for shrunk text pieces: t_2 (field d) and f_2 built from it.
package F0

class t_2(@JvmField val d: Any?)

class f_2(@JvmField val a: Any?)
