/*
 * A passenger row for booking retrieval, made Parcelable by hand so it can cross Android bundles.
 * writeToParcel and createFromParcel must handle the same fields in the same order; a mismatch
 * shifts every later read.
 */
package com.raltevo.android.vhbuildertools.retrieve

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RETPassenger(
    val content: String,
    val initials: String,
    val bookingReference: String,
    val givenName: String,
    val surname: String,
    @ColorRes
    val tierColorRes: Int,
    val bagTrackingPreferences: Boolean,
    val ignoreBagTracking: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false, because they are read back as
     * `readInt() != 0`.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(initials)
        parcel.writeString(bookingReference)
        parcel.writeString(givenName)
        parcel.writeString(surname)
        parcel.writeInt(tierColorRes)
        parcel.writeInt(if (bagTrackingPreferences) 1 else 0)
        parcel.writeInt(if (ignoreBagTracking) 1 else 0)
    }

    /**
     * Android finds the creator through the static field named CREATOR, which naming the companion
     * object this way provides.
     */
    companion object CREATOR : Parcelable.Creator<RETPassenger> {
        override fun createFromParcel(parcel: Parcel): RETPassenger {
            // The values are read in write order. The `!!` holds only because every string field
            // is non-null when it is written.
            return RETPassenger(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RETPassenger?> {
            return arrayOfNulls(size)
        }
    }
}
