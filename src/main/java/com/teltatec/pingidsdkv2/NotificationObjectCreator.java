/*
 * Rebuilds NotificationObject instances for Android's Parcelable mechanism through
 * NotificationObject's parcel constructor and typed array allocation.
 */
package com.teltatec.pingidsdkv2;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationObjectCreator implements Parcelable.Creator<NotificationObject> {

    @Override
    public final NotificationObject createFromParcel(Parcel source) {
        return new NotificationObject(source);
    }

    @Override
    public final NotificationObject[] newArray(int size) {
        return new NotificationObject[size];
    }
}
