// Shrunk holder of Compose runtime functions: U updateChangedFlags, b CompositionLocalProvider (decompiled form).
package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.updateChangedFlags

object z_2 {
    @JvmStatic
    fun U(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun b(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.startProviders(values)
        content(composer, 0)
        composer.endProviders()
    }
}
