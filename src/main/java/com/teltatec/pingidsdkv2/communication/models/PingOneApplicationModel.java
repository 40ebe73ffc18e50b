package com.teltatec.pingidsdkv2.communication.models;

import com.raltevo.android.vhbuildertools.t7.SerializedName;

/**
 * Holds only the application id, read from the plain "id" key.
 */
public class PingOneApplicationModel {

	@SerializedName(PingOneDataModel.JSON.ID)
	private String applicationId;

	public String getApplicationId() {
		return applicationId;
	}
}
