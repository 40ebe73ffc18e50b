/*
 * Gson binds each of these six mutable string fields to the JSON key of the same name when it
 * reads or writes this object.
 */
package com.raltevo.android.vhbuildertools.activation

import com.google.gson.annotations.SerializedName

data class ActivationResponse(
    @SerializedName("type") var type: String,
    @SerializedName("id") var id: String,
    @SerializedName("promotionCode") var promotionCode: String,
    @SerializedName("promotionProvider") var promotionProvider: String,
    @SerializedName("registrationDate") var registrationDate: String,
    @SerializedName("channel") var channel: String
)
