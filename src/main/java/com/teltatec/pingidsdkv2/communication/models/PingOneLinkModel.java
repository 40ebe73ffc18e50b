/*
 * Holds a link's URL and content type, mapped by Gson from href and content-type, and passes
 * between components as a Parcelable through PingOneLinkModelCreator.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PingOneLinkModel implements Parcelable {
	@SerializedName(PingOneDataModel.JSON.PUSH_DATA.PUSH_DATA_LINK_URL)
	private String url;
	@SerializedName(PingOneDataModel.JSON.PUSH_DATA.PUSH_DATA_LINK_TYPE)
	private String contentType;

	public PingOneLinkModel(String url, String contentType) {
		this.url = url;
		this.contentType = contentType;
	}

	/**
	 * Reads url before contentType, matching the order in writeToParcel; the Parcel string methods
	 * carry null, so either field may come back null.
	 */
	protected PingOneLinkModel(Parcel in) {
		url = in.readString();
		contentType = in.readString();
	}

	public static final Creator<PingOneLinkModel> CREATOR = new PingOneLinkModelCreator();

	public String getContentType() {
		return contentType;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(contentType);
	}
}
