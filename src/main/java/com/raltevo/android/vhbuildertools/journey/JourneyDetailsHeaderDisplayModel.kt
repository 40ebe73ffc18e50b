/*
 * Combines a journey type, its header items and its card lists for a journey details header.
 */
package com.raltevo.android.vhbuildertools.journey

data class JourneyDetailsHeaderDisplayModel(
    val journeyType: JourneyType,
    val journeyHeaderItems: List<JourneyHeaderItemDisplayModel>,
    val journeyCardListDisplayModel: List<JourneyCardListDisplayModel>
)
