// Stand-in for Compose UI's platform locals (LocalView) and a clearable value slot.
package platform

import modifierlocal.LocalKey

object PlatformLocals {
    @JvmField
    val localView = LocalKey()
}

class ClearableSlot {
    var value: Any? = null
}
