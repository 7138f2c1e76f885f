// Stand-in for the payments SDK theme's text-style keys (shrunk): e = caption.
package Y8

enum class g_2 { e }
