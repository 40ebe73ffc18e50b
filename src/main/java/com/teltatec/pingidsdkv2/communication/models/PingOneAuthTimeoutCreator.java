/*
 * Rebuilds a PingOneAuthTimeout from a parcel through its protected constructor; newArray returns
 * an array of the given size filled with nulls.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

class PingOneAuthTimeoutCreator implements Parcelable.Creator<PingOneAuthTimeout> {
	@Override
	public PingOneAuthTimeout createFromParcel(Parcel in) {
		return new PingOneAuthTimeout(in);
	}

	@Override
	public PingOneAuthTimeout[] newArray(int size) {
		return new PingOneAuthTimeout[size];
	}
}
