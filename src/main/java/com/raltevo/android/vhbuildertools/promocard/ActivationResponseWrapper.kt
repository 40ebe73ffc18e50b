/*
 * Pairs an optional activation response with the campaign id and destination strings carried
 * alongside it; every field may be null.
 */
package com.raltevo.android.vhbuildertools.promocard

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.activation.ActivationResponse

@StabilityInferred(parameters = 1)
internal data class ActivationResponseWrapper(
    val response: ActivationResponse?,
    val internalCampaignId: String?,
    val campaignDestination: String?,
    val vamaInternalDestination: String?
)
