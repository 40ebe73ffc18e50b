package com.raltevo.android.vhbuildertools.featuretogglemodels

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleData

/**
 * The bundled toggle set (res/raw/feature_toggles.json) that BaseFeatureToggleSource reads before the
 * remote toggles arrive.
 */
class FeatureToggleResponse(
    @SerializedName("toggles")
    val toggles: List<FeatureToggleData> = emptyList()
)
