/*
 * Holds an enrollment response's pairing key and status, plus an error object under the error key
 * mapped to ServerErrorResponse; any part that is absent stays null.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;
import com.teltatec.pingidsdkv2.communication.beans.ServerErrorResponse;

public class PingOneEnrollment {

	@SerializedName(PingOneDataModel.JSON.ENROLLMENT.PAIRING_KEY)
	private String pairingKey;

	@SerializedName(PingOneDataModel.JSON.ENROLLMENT.STATUS)
	private String status;

	@SerializedName(PingOneDataModel.JSON.ENROLLMENT.ERROR)
	private ServerErrorResponse errorModel;

	public ServerErrorResponse getErrorModel() {
		return errorModel;
	}

	public String getPairingKey() {
		return pairingKey;
	}

	public String getStatus() {
		return status;
	}
}
