/*
 * Describes one sign-in screen event and turns its track type and button names into the element
 * name that an action reports.
 */
package com.raltevo.android.vhbuildertools.analytics3

import com.raltevo.android.vhbuildertools.a9.AppVariant

/**
 * An event of the sign-in (DFK) screens: the screen, whether it is an action or a view, the buttons named
 * by the action, its metadata and the app (report suite) that sends it.
 */
data class DfkAnalyticEvent(
    val screenName: String,
    val trackType: TrackType,
    val listOfCTAButtonNames: List<String> = emptyList(),
    val additionalMetaData: Map<String, String?> = emptyMap(),
    val appName: AppVariant
) {
    /**
     * The element name of an action: the action's kind followed by the button names, joined by ":".
     * A view has no action kind, only the button names.
     */
    fun buildEventElementName(): String {
        // Only a TrackAction contributes a kind; TrackState gives null, which listOfNotNull drops.
        // Example: PRIMARY_CTA_TAP with buttons ["Login"] gives "primaryCTATap:Login", and
        // TrackState with no buttons gives an empty string.
        val kind = (trackType as? TrackType.TrackAction)?.trackAction?.value
        return (listOfNotNull(kind) + listOfCTAButtonNames).joinToString(":")
    }
}
