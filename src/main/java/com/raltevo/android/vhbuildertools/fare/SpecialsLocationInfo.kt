/*
 * Carries a location code and display name through a Parcel. writeToParcel writes code then
 * displayName, and SpecialsLocationInfoCreator reads them back in that same order. Equality and
 * hashing use both strings.
 */
package com.raltevo.android.vhbuildertools.fare

import android.os.Parcel
import android.os.Parcelable

class SpecialsLocationInfo(val code: String, val displayName: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialsLocationInfo) return false
        if (code != other.code) return false
        if (displayName != other.displayName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecialsLocationInfo(code=$code, displayName=$displayName)"
    }

    /**
     * The write order must stay in step with the read order in SpecialsLocationInfoCreator, or the
     * two fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = SpecialsLocationInfoCreator()
    }
}
