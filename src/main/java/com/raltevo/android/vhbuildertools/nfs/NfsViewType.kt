/*
 * Lists the three entry contexts of the flow. The enum parcels by hand as its constant name.
 */
package com.raltevo.android.vhbuildertools.nfs

import android.os.Parcel
import android.os.Parcelable

enum class NfsViewType : Parcelable {
    FLIGHTS, NFS_SCREEN, NFS_WIDGET;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<NfsViewType> {
        override fun createFromParcel(parcel: Parcel): NfsViewType {
            // This rebuilds the constant with `valueOf`. A name that matches no constant throws
            // `IllegalArgumentException`, and a null string throws from `!!`.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NfsViewType?> {
            return arrayOfNulls<NfsViewType>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NfsViewType> = ParcelCreator()
    }
}
