// Stand-in for a shrunk form field that takes raw values (f = setRawValue).
package app.util

interface F0_2 {
    fun f(values: Map<*, *>)
}
