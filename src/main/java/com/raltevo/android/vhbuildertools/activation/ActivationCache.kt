package com.raltevo.android.vhbuildertools.activation

import com.raltevo.android.vhbuildertools.collections.ButtonListFactory
import com.google.gson.annotations.SerializedName as c

/**
 * When no list is passed, activatedOffers falls back to ButtonListFactory.defaultList().
 */
data class ActivationCache(
    @c("activatedOffers") val activatedOffers: List<ActivationOffer> = ButtonListFactory.defaultList()
)
