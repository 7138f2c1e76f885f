// Stand-in body for shrunk library composables that are only restart targets here: one node naming the call, with
// its arguments and changed flags.
package calls

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emit

fun Composer.call(name: String, vararg args: Any?, changed: Int) {
    emit(name, setup = { attrs["args"] = args.toList(); attrs["changed"] = changed })
}
