/*
 * Holds the environment id that Gson reads from the id key; it has the same shape as
 * PingOneEnvironmentModel.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class PingOneEnvironment {

	@SerializedName(PingOneDataModel.JSON.ENVIRONMENT.ENVIRONMENT_ID)
	private String id;

	public String getId() {
		return id;
	}
}
