/*
 * Rebuilds PairingObject instances for Android's Parcelable mechanism by calling the protected
 * parcel constructor, and allocates typed arrays on request.
 */
package com.teltatec.pingidsdkv2;

import android.os.Parcel;
import android.os.Parcelable;

final class PairingObjectCreator implements Parcelable.Creator<PairingObject> {

    @Override
    public final PairingObject createFromParcel(Parcel source) {
        return new PairingObject(source);
    }

    @Override
    public final PairingObject[] newArray(int size) {
        return new PairingObject[size];
    }
}
