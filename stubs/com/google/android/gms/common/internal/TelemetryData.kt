// Stand-in for Play services' TelemetryData: a parcelable batch of method-invocation counts.
package com.google.android.gms.common.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * Writes a plain int and string list, while Play services' TelemetryData writes a SafeParcel
 * holding MethodInvocation objects.
 */
class TelemetryData(val telemetryConfigVersion: Int, val methodInvocations: List<String>?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(telemetryConfigVersion)
        dest.writeStringList(methodInvocations)
    }

    companion object CREATOR : Parcelable.Creator<TelemetryData> {
        override fun createFromParcel(source: Parcel) = TelemetryData(source.readInt(), source.createStringArrayList())
        override fun newArray(size: Int) = arrayOfNulls<TelemetryData>(size)
    }
}
