package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for PingOneLinksModel, reading through its Parcel constructor.
 */
final class PingOneLinksModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new PingOneLinksModel(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PingOneLinksModel[size];
    }
}
