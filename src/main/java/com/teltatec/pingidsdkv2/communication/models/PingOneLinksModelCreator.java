/*
 * Rebuilds a PingOneLinksModel from a parcel through its protected constructor; newArray returns
 * an array of the given size filled with nulls.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

class PingOneLinksModelCreator implements Parcelable.Creator<PingOneLinksModel> {
	@Override
	public PingOneLinksModel createFromParcel(Parcel in) {
		return new PingOneLinksModel(in);
	}

	@Override
	public PingOneLinksModel[] newArray(int size) {
		return new PingOneLinksModel[size];
	}
}
