package com.teltatec.pingidsdkv2.communication.models;

import com.raltevo.android.vhbuildertools.t7.SerializedName;

/**
 * Holds only the environment id.
 */
public class PingOneEnvironment {

	@SerializedName(PingOneDataModel.JSON.ENVIRONMENT.ENVIRONMENT_ID)
	private String id;

	public String getId() {
		return id;
	}
}
