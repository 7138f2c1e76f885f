package app.formstate

import app.formevents.EventDispatcher
import app.formheader.FormHeaderInformation

/** A payment form's state: its elements, header, three flags, three optional values and its event sink. */
data class FormState(
    val flag1: Boolean,
    val elements: List<*>,
    val header: FormHeaderInformation?,
    val flag2: Boolean,
    val flag3: Boolean,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val dispatcher: EventDispatcher?,
) {
    companion object {
        // copy$default: a set bit i in mask keeps the state's own value for constructor parameter i.
        @JvmStatic
        fun copy(
            state: FormState, elements: List<*>, header: FormHeaderInformation?, flag1: Boolean, flag2: Boolean, flag3: Boolean,
            value1: Any?, value2: Any?, value3: Any?, dispatcher: EventDispatcher?, mask: Int,
        ): FormState = FormState(
            if (mask and 1 != 0) state.flag1 else flag1,
            if (mask and 2 != 0) state.elements else elements,
            if (mask and 4 != 0) state.header else header,
            if (mask and 8 != 0) state.flag2 else flag2,
            if (mask and 16 != 0) state.flag3 else flag3,
            if (mask and 32 != 0) state.value1 else value1,
            if (mask and 64 != 0) state.value2 else value2,
            if (mask and 128 != 0) state.value3 else value3,
            if (mask and 256 != 0) state.dispatcher else dispatcher,
        )
    }
}
