package com.raltevo.android.vhbuildertools.mapping

/**
 * The parts of a link's cctp tracking value: the feature, the screen and the call to action.
 */
data class CctpValue(
    val featureName: String,
    val screenName: String,
    val cta: String
)
