/*
 * Carries the details needed to prompt adding a Velocity number for one passenger on one flight,
 * made Parcelable by hand. All five fields are strings, written and read in the same fixed order.
 */
package com.raltevo.android.vhbuildertools.retrieve

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RETVelocityPassenger(
    val bookingReference: String,
    val velocityNumber: String,
    val tierLongCode: String,
    val passengerId: String,
    val flightId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, which passes values to
     * the constructor by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookingReference)
        parcel.writeString(velocityNumber)
        parcel.writeString(tierLongCode)
        parcel.writeString(passengerId)
        parcel.writeString(flightId)
    }

    companion object CREATOR : Parcelable.Creator<RETVelocityPassenger> {
        /**
         * Each non-null field writes a non-null string, so the `!!` reads succeed on parcels this
         * class wrote.
         */
        override fun createFromParcel(parcel: Parcel): RETVelocityPassenger {
            return RETVelocityPassenger(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RETVelocityPassenger?> {
            return arrayOfNulls(size)
        }
    }
}
