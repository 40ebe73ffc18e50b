/*
 * Holds one traveler's entry-form details and makes them Parcelable so they can be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and the nested creator
 * reads them back in that same order. Any field that is added, removed or reordered must change on
 * both sides together.
 */
package com.raltevo.android.vhbuildertools.entryform

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

/**
 * Holds a traveler's info for the entry form
 */
data class MSLEntryFormPassenger(
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val velocityNumber: String?,
    val pnr: String,
    val pnrDateTime: ZonedDateTime?,
    val flightCode: String?,
    val seat: String?,
    val passengerId: String?,
    val flightId: String?,
    val toPreFillPassengerInfo: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSLEntryFormPassenger> = MslEntryFormPassengerCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class MslEntryFormPassengerCreator : Parcelable.Creator<MSLEntryFormPassenger> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; a parcel holding a null
         * pnr throws a NullPointerException here.
         */
        override fun createFromParcel(source: Parcel) = MSLEntryFormPassenger(
            title = source.readString(),
            firstName = source.readString(),
            lastName = source.readString(),
            email = source.readString(),
            phoneNumber = source.readString(),
            velocityNumber = source.readString(),
            pnr = source.readString()!!,
            pnrDateTime = source.readSerializable() as ZonedDateTime?,
            flightCode = source.readString(),
            seat = source.readString(),
            passengerId = source.readString(),
            flightId = source.readString(),
            toPreFillPassengerInfo = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<MSLEntryFormPassenger?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            writeString(phoneNumber)
            writeString(velocityNumber)
            writeString(pnr)
            // ZonedDateTime goes through Java serialization, which also accepts null.
            writeSerializable(pnrDateTime)
            writeString(flightCode)
            writeString(seat)
            writeString(passengerId)
            writeString(flightId)
            // Stores the Boolean as an Int, 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (toPreFillPassengerInfo) 1 else 0)
        }
    }

}
