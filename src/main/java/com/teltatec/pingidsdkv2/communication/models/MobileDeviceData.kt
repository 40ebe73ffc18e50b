/*
 * Holds device fields serialized by Gson under the names set by SerializedName. Both public keys
 * and publicKeyId are read once, when the object is built; id and marketingName start null for the
 * caller to fill. Algorithm labels are fixed as EC and RSA.
 */
package com.teltatec.pingidsdkv2.communication.models

import android.content.Context
import com.raltevo.android.vhbuildertools.attestation.KeyStoreHelper
import com.raltevo.android.vhbuildertools.attestation.SdkSettings
import com.google.gson.annotations.SerializedName

class MobileDeviceData(applicationContext: Context) {
    @SerializedName("id") var mobileDeviceId: String? = null
    @SerializedName("publicKey") var publicKey: String? = KeyStoreHelper.getEcPublicKeyBase64(applicationContext)
    @SerializedName("publicKeyAlg") private val publicKeyAlgorithm: String = "EC"
    @SerializedName("publicKeyId") val publicKeyId: String? = SdkSettings.getInstance(applicationContext).getPublicKeyId()
    @SerializedName("encPublicKey") private val encryptionPublicKey: String? = KeyStoreHelper.getRsaPublicKeyBase64(applicationContext)
    @SerializedName("encPublicKeyAlg") private val encryptionPublicKeyAlg: String = "RSA"
    @SerializedName("marketingName") var marketingName: String? = null
}
