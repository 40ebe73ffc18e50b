/*
 * Rebuilds a SpecialsLocationInfo from a Parcel by reading code and then displayName, mirroring
 * the write order.
 */
package com.raltevo.android.vhbuildertools.fare

import android.os.Parcel
import android.os.Parcelable

class SpecialsLocationInfoCreator : Parcelable.Creator<SpecialsLocationInfo> {
    override fun createFromParcel(parcel: Parcel): SpecialsLocationInfo {
        // The !! makes this throw a NullPointerException if either string reads back as null.
        return SpecialsLocationInfo(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<SpecialsLocationInfo?> {
        return arrayOfNulls(size)
    }
}
