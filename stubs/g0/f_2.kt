// Stand-in for Compose UI's Size (shrunk; a the packed value: width bits high, height bits low).
package g0

class f_2(@JvmField val a: Long)
