// Stand-ins for shrunk payments-SDK types handed to restart targets: a_2 an action, e_2 a value (types only).
package qa

fun interface a_2 {
    fun invoke()
}

open class e_2
