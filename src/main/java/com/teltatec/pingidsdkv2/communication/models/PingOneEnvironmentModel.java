/*
 * Holds an environment id that Gson reads from the id key; it is null when the key is absent.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneEnvironmentModel {

	@SerializedName(PingOneDataModel.JSON.ENVIRONMENT.ENVIRONMENT_ID)
	private String id;

	public String getId() {
		return id;
	}
}
