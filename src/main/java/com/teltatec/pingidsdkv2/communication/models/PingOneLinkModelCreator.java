/*
 * Rebuilds a PingOneLinkModel from a parcel through its protected constructor; newArray returns an
 * array of the given size filled with nulls.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

class PingOneLinkModelCreator implements Parcelable.Creator<PingOneLinkModel> {
	@Override
	public PingOneLinkModel createFromParcel(Parcel in) {
		return new PingOneLinkModel(in);
	}

	@Override
	public PingOneLinkModel[] newArray(int size) {
		return new PingOneLinkModel[size];
	}
}
