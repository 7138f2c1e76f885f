// Stand-in for the institution picker's view model: d() takes a picker event.
package com.stripe.android.financialconnections.features.institutionpicker

open class InstitutionPickerViewModel {
    val events = ArrayList<Any?>()

    fun d(event: Any?) {
        events += event
    }
}
