package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PingOneAuthTimeout. The field order is defined by the Parcel constructor it calls.
 */
final class PingOneAuthTimeoutCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new PingOneAuthTimeout(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PingOneAuthTimeout[size];
    }
}
