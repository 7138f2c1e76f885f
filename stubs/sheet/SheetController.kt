// Stand-in for the payments SDK's sheet controller: its handler's listener takes the close event.
package sheet

import app.boxwithconstraints.MultiCaseLambda

class SheetController(val handler: Handler) {
    class Handler(var listener: MultiCaseLambda?)
}

class CloseEvent private constructor() {
    companion object {
        @JvmField
        val INSTANCE = CloseEvent()
    }
}
