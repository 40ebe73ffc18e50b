/*
 * Holds the key of a pending pairing and lets the app approve it, also after the object has passed
 * through a Parcel. Both approve overloads hand the context, the stored key and the callback to
 * PingOne.pair. writeToParcel and the parcel constructor write and read that single string, so
 * they must stay in matching order if fields are added.
 */
package com.teltatec.pingidsdkv2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.teltatec.pingidsdkv2.PingOne.PingOneSDKCallback;
import com.teltatec.pingidsdkv2.PingOne.PingOneSDKPairingCallback;

public class PairingObject implements Parcelable {

    public static final Creator<PairingObject> CREATOR = new PairingObjectCreator();

    /**
     * Set once, by either constructor, and never changed afterwards, so every approve call uses
     * the same key.
     */
    private final String pairingKey;

    public PairingObject(String pairingKey) {
        this.pairingKey = pairingKey;
    }

    protected PairingObject(@NonNull Parcel in) {
        pairingKey = in.readString();
    }

    /**
     * Approve pairing.
     *
     * @param callback the callback
     * @deprecated use {@link #approve(Context, PingOneSDKPairingCallback)}
     */
    @Deprecated
    public void approve(Context context, PingOneSDKCallback callback) {
        PingOne.pair(context, pairingKey, callback);
    }

    /**
     * Approve pairing.
     *
     * @param callback the callback
     */
    public void approve(Context context, PingOneSDKPairingCallback callback) {
        PingOne.pair(context, pairingKey, callback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pairingKey);
    }
}
