/*
 * Read-only view of a device record that Gson fills by reflection; it has no setters, and its
 * nested objects map to the user, environment, application and logs models.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneDeviceModel {
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_STATUS)
	private String status;
	@SerializedName(PingOneDataModel.JSON.ID)
	private String id;
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_USER)
	private PingOneSimpleUserModel user;
	/**
	 * createdAt and updatedAt are primitive longs, so they read as 0 when the key is absent, while
	 * the object fields stay null.
	 */
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_CREATED)
	private long createdAt;
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_UPDATED)
	private long updatedAt;
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_ENVIRONMENT)
	private PingOneEnvironmentModel environment;
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_APPLICATION)
	private PingOneApplicationModel application;
	/**
	 * The field is named log but maps to the "logs" key.
	 */
	@SerializedName(PingOneDataModel.JSON.DEVICE.DEVICE_LOGS)
	private PingOneLogsModel log;

	public PingOneApplicationModel getApplication() {
		return application;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public PingOneEnvironmentModel getEnvironment() {
		return environment;
	}

	public String getId() {
		return id;
	}

	public PingOneLogsModel getLog() {
		return log;
	}

	public String getStatus() {
		return status;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public PingOneSimpleUserModel getUser() {
		return user;
	}
}
