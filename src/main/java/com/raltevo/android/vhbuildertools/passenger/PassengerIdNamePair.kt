/*
 * Parcelable holder for a passenger id and given name, compared and hashed by both strings.
 * writeToParcel writes id then name, and the Parcel constructor reads them in that same order, so
 * the two must change together; a null string read back becomes empty.
 */
package com.raltevo.android.vhbuildertools.passenger

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class PassengerIdNamePair(
    private val id: String,
    private val givenName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    fun getId(): String = id

    fun getGivenName(): String = givenName

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerIdNamePair) return false

        if (id != other.id) return false
        if (givenName != other.givenName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + givenName.hashCode()
        return result
    }

    override fun toString(): String {
        return "PassengerIdNamePair(id=$id, givenName=$givenName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(givenName)
    }

    /**
     * Kotlin exposes a companion named CREATOR as a static field, which is where Android looks for
     * the creator; newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<PassengerIdNamePair> {
        override fun createFromParcel(parcel: Parcel): PassengerIdNamePair {
            return PassengerIdNamePair(parcel)
        }

        override fun newArray(size: Int): Array<PassengerIdNamePair?> {
            return arrayOfNulls(size)
        }
    }
}
