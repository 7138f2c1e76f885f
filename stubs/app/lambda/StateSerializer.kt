// Stand-in for Mavericks' persistMavericksState: the state's Parcelable/Serializable fields into a Bundle by name
// (validate asks that every field can be kept).
package app.lambda

import android.os.Bundle
import android.os.Parcelable
import com.airbnb.mvrx.MavericksState
import java.io.Serializable
import java.lang.reflect.Modifier

object StateSerializer {
    @JvmStatic
    fun persistState(state: MavericksState, validate: Boolean): Bundle = Bundle().apply {
        for (field in state.javaClass.declaredFields) {
            if (Modifier.isStatic(field.modifiers)) continue
            field.isAccessible = true
            when (val value = field.get(state)) {
                is Parcelable -> putParcelable(field.name, value)
                is Serializable, null -> putSerializable(field.name, value as Serializable?)
                else -> check(!validate) { "Cannot persist ${field.name} of ${state.javaClass.simpleName}" }
            }
        }
    }
}
