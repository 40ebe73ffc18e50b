/*
 * Posts to the /devicePosture postfix as request type devicePosture; construction fills the
 * package name and signing-certificate hashes from the context, and callers then set posture,
 * nonce and the request id via setRequestId.
 */
package com.teltatec.pingidsdkv2.communication.beans

import android.content.Context
import com.raltevo.android.vhbuildertools.attestation.SigningCertificateHashes
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.teltatec.pingidsdkv2.attestation.DevicePosture

/**
 * DevicePostureRequest sends device posture details to the backend
 */
class DevicePostureRequest(context: Context) : Request(context) {
    @SerializedName("apkPackageName")
    private val apkPackageName: String
    @SerializedName("apkCertificateDigestSha256")
    private val apkCertificateDigestSha256: JsonArray
    @SerializedName("posture")
    var posture: DevicePosture? = null

    @SerializedName("nonce")
    var nonce: String? = null
    lateinit var random: String

    /**
     * Both values are read once at construction; Gson serializes private fields too, so both
     * appear under their annotated keys.
     */
    init {
        apkPackageName = context.packageName
        apkCertificateDigestSha256 = SigningCertificateHashes.signingCertificateHashes(context)
    }

    fun setRequestId( jti:String){
        this.requestId = jti
    }

    override fun getRequestType() = "devicePosture"

    override fun getServicePostfix(): String = "/devicePosture"

    /**
     * Returns true, unlike FinalizeRotationRequest and TestPushTokenRequest.
     */
    override fun isDatabaseUpdatedOnSuccess() = true
}
