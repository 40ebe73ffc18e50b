/*
 * Holds an application id that Gson reads from the id key; it stays null when the key is absent.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneApplicationModel {

	@SerializedName(PingOneDataModel.JSON.ID)
	private String applicationId;

	public String getApplicationId() {
		return applicationId;
	}
}
