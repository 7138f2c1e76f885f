// Stand-in for a shrunk library's cached reflective Throwable.addSuppressed, null when the runtime lacks it.
package platformreflect

import java.lang.reflect.Method

object SuppressedMethod {
    val addSuppressed: Method? by lazy {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.size == 1 }
    }
}
