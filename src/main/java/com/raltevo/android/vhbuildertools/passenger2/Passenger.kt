/*
 * Holds one passenger's display and booking fields and makes them Parcelable by hand.
 * writeToParcel writes the five strings, the tier colour resource and the two flags as ints.
 * PassengerCreator reads them back in exactly that order, so any change to the fields must change
 * both sides together.
 */
package com.raltevo.android.vhbuildertools.passenger2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes

data class Passenger(
    val content: String,
    val initials: String,
    val recordLocator: String,
    val givenName: String,
    val surname: String,
    @ColorRes val tierColorRes: Int,
    var shouldTrackBag: Boolean = false,
    val shouldIgnoreBagTracking: Boolean = false
) : Parcelable {
    fun getShouldTrackBagFlag() = if (shouldTrackBag) 1 else 0

    override fun describeContents(): Int {
        return 0
    }

    fun getShouldIgnoreBagTrackingFlag() = if (shouldIgnoreBagTracking) 1 else 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(initials)
        dest.writeString(recordLocator)
        dest.writeString(givenName)
        dest.writeString(surname)
        dest.writeInt(tierColorRes)
        // The booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(getShouldTrackBagFlag())
        dest.writeInt(getShouldIgnoreBagTrackingFlag())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Passenger> = PassengerCreator()
    }

    class PassengerCreator : Parcelable.Creator<Passenger> {
        override fun createFromParcel(parcel: Parcel): Passenger {
            return Passenger(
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

        override fun newArray(size: Int): Array<Passenger?> {
            return arrayOfNulls(size)
        }
    }
}
