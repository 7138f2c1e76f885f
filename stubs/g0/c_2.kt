// Stand-in for Compose UI's Offset (shrunk; a the packed value).
package g0

class c_2(@JvmField val a: Long)
