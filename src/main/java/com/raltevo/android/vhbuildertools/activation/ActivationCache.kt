package com.raltevo.android.vhbuildertools.activation

import kotlinx.collections.immutable.persistentListOf
import com.google.gson.annotations.SerializedName as c

/**
 * When no list is passed, activatedOffers falls back to persistentListOf().
 */
data class ActivationCache(
    @c("activatedOffers") val activatedOffers: List<ActivationOffer> = persistentListOf()
)
