/*
 * Wraps the single push.check link so that Gson can map that dotted key, and parcels the link as a
 * nested value.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PingOneLinksModel implements Parcelable {
	@SerializedName(PingOneDataModel.JSON.PUSH_DATA.PUSH_DATA_LINKS_PUSH_CHECK)
	private PingOneLinkModel linkModel;

	public PingOneLinksModel(PingOneLinkModel linkModel) {
		this.linkModel = linkModel;
	}

	protected PingOneLinksModel(Parcel in) {
		// readValue needs the class loader of PingOneLinkModel to find its CREATOR; writeValue
		// also records a type marker, so a null link comes back as null.
		linkModel = (PingOneLinkModel) in.readValue(PingOneLinkModel.class.getClassLoader());
	}

	public static final Creator<PingOneLinksModel> CREATOR = new PingOneLinksModelCreator();

	public PingOneLinkModel getLinkModel() {
		return linkModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(linkModel);
	}
}
