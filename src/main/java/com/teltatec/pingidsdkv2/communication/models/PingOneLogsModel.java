/*
 * Holds a device's log level, status, support id and receive time as read by Gson; receivedAt is 0
 * when its key is absent, and the strings are null.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneLogsModel {
	@SerializedName(PingOneDataModel.JSON.LOGS.RECEIVED_AT)
	private long receivedAt;
	@SerializedName(PingOneDataModel.JSON.LOGS.LEVEL)
	private String level;
	@SerializedName(PingOneDataModel.JSON.LOGS.STATUS)
	private String status;
	@SerializedName(PingOneDataModel.JSON.LOGS.SUPPORT_ID)
	private String supportId;

	public String getLevel() {
		return level;
	}

	public long getReceivedAt() {
		return receivedAt;
	}

	public String getStatus() {
		return status;
	}

	public String getSupportId() {
		return supportId;
	}
}
