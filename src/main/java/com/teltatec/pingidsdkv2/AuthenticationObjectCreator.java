/*
 * Rebuilds AuthenticationObject instances for Android's Parcelable mechanism by handing the parcel
 * to AuthenticationObject's parcel constructor and by allocating typed arrays.
 */
package com.teltatec.pingidsdkv2;

import android.os.Parcel;
import android.os.Parcelable;

final class AuthenticationObjectCreator implements Parcelable.Creator<AuthenticationObject> {

    @Override
    public final AuthenticationObject createFromParcel(Parcel source) {
        return new AuthenticationObject(source);
    }

    @Override
    public final AuthenticationObject[] newArray(int size) {
        return new AuthenticationObject[size];
    }
}
