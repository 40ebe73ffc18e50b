/*
 * Serves as PingOnePushData.CREATOR, rebuilding instances from a Parcel and sizing typed arrays;
 * it implements the raw Creator type, so returns Object.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PingOnePushDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new PingOnePushData(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PingOnePushData[size];
    }
}
