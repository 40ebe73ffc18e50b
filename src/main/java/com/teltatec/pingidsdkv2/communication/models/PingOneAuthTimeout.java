/*
 * Holds an authentication timeout's duration and start time, mapped by Gson, and passes between
 * Android components as a Parcelable through PingOneAuthTimeoutCreator.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PingOneAuthTimeout implements Parcelable {

	@SerializedName(PingOneDataModel.JSON.TIMEOUT.DURATION)
	private Integer duration;

	@SerializedName(PingOneDataModel.JSON.TIMEOUT.STARTED_AT)
	private Long startedAt;

	public PingOneAuthTimeout(Integer duration, Long startedAt) {
		this.duration = duration;
		this.startedAt = startedAt;
	}

	/**
	 * Reads the int and then the long, in the same order writeToParcel writes them; changing only
	 * one side would mix up the two values.
	 */
	protected PingOneAuthTimeout(Parcel in) {
		duration = in.readInt();
		startedAt = in.readLong();
	}

	public static final Creator<PingOneAuthTimeout> CREATOR = new PingOneAuthTimeoutCreator();

	public Integer getDuration() {
		return duration;
	}

	public Long getStartedAt() {
		return startedAt;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Both fields are unboxed here, so each must be non-null or a NullPointerException is
		// thrown.
		dest.writeInt(duration);
		dest.writeLong(startedAt);
	}
}
