/*
 * One passenger's entry in the offers reply, holding a name reference, an id and that passenger's
 * list of offers, which Gson maps into AncillaryOffer objects.
 */
package com.raltevo.android.vhbuildertools.ancillary

import com.raltevo.android.vhbuildertools.model.AncillaryOffer
import com.google.gson.annotations.SerializedName

data class PassengerAncillary(
    @SerializedName("nameReference")
    var nameReference: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("ancillaryOffers")
    var ancillaryOffers: List<AncillaryOffer>
)
