package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PingOneLinkModel, reading through its Parcel constructor.
 */
final class PingOneLinkModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new PingOneLinkModel(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PingOneLinkModel[size];
    }
}
