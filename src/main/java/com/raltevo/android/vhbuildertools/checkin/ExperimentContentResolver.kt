/*
 * Converts Adobe Target experiment content into the value kept for each PromoBanner, and reads
 * those values back out of a map keyed by banner. resolveContent makes the value for one banner.
 * The getters pull entries from such a map and cast them with as?, so a missing key, a null entry
 * or an entry of another type each give null. The object keeps no state, so its calls can be made
 * in any order.
 */
package com.raltevo.android.vhbuildertools.checkin

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.adobetarget2.EmojiIcon
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceStyle
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.tripfilter.SeatsDeepLinkBuilder

@StabilityInferred(parameters = 1)
object ExperimentContentResolver {
    /**
     * Perks chip content takes precedence over upgrade banner content; the upgrade entry is read
     * only when the perks entry is absent or null. A value that is not AdobeContentInfo yields null.
     */
    fun getPrimaryContent(experimentMap: Map<PromoBanner, Any?>): AdobeContentInfo? {
        val content = experimentMap[PromoBanner.ChipForPerks]
            ?: experimentMap[PromoBanner.UpgradeBannerPromo]
        // The perks entry is checked for null before the cast. A non-null perks value that is not
        // AdobeContentInfo therefore hides a valid upgrade entry, and the result is null.
        return content as? AdobeContentInfo
    }

    /**
     * Returns the FlightExtras entry only when it is held as a String. Any other stored type gives
     * null.
     */
    fun getStringValue(experimentMap: Map<PromoBanner, Any?>): String? {
        return experimentMap[PromoBanner.FlightExtras] as? String
    }

    /**
     * Reads the lite fare entry on its own, apart from the perks-over-upgrade precedence in
     * getPrimaryContent.
     */
    fun getSecondaryContent(experimentMap: Map<PromoBanner, Any?>): AdobeContentInfo? {
        return experimentMap[PromoBanner.LiteFarePromo] as? AdobeContentInfo
    }

    /**
     * Turns raw experiment content into the value stored per banner: text for the list item CTA,
     * AdobeContentInfo for chip banners, a variant for flight extras, and the content unchanged for any
     * other banner.
     */
    fun resolveContent(
        trip: Trip,
        itinerary: Trip.Itinerary,
        experiment: PromoBanner,
        content: ExperienceContent,
    ): Any? {
        // Every named branch needs AdobeContentTestAndLearn content, and each gives null for any
        // other ExperienceContent subtype. Only the fallback branch returns the content untouched.
        return when (experiment) {
            // Gives null when any link in the chain from mBox to the CTA text is missing.
            PromoBanner.UpdateFlightCardListItem -> {
                (content as? ExperienceContent.AdobeContentTestAndLearn)?.mBox?.experience?.properties?.cta?.text
            }

            PromoBanner.LiteFarePromo -> {
                // Content of another type, or with no properties, gives null for this banner
                // rather than an empty AdobeContentInfo.
                val properties =
                    (content as? ExperienceContent.AdobeContentTestAndLearn)?.mBox?.experience?.properties
                        ?: return null
                val chipStyle = ExperienceStyle.fromKey(properties.chip?.type)
                val chipText = properties.chip?.text
                val chipEmoji = EmojiIcon.fromKey(properties.chip?.emoji)
                val bottomSheet = properties.bottomSheet
                val bottomSheetChipText = bottomSheet?.chip?.text
                val bottomSheetCtaDestination = bottomSheet?.cta?.destination
                // The trip's passenger name record is passed to the deep link builder as the
                // public reference id.
                val publicReferenceId = trip.passengerNameRecord
                // With no passengers, or no name on the first one, the surname is an empty string,
                // so the deep link builder is still called.
                val surname = itinerary.passengers.firstOrNull()?.name?.surname ?: ""
                // When buildBannerData returns null, dxUrl is null as well. The chip and bottom
                // sheet fields are still filled.
                val bannerData =
                    SeatsDeepLinkBuilder.buildBannerData(content, publicReferenceId, surname)
                AdobeContentInfo(
                    type = chipStyle,
                    chipText = chipText,
                    chipEmoji = chipEmoji,
                    bottomSheetText = bottomSheetChipText,
                    bottomSheetDestination = bottomSheetCtaDestination,
                    dxUrl = bannerData?.ctaUrl,
                )
            }

            // Same chip and bottom sheet mapping as the lite fare branch, but with no deep link.
            // dxUrl is left at the constructor's default.
            PromoBanner.ChipForPerks -> {
                val testAndLearnContent = content as? ExperienceContent.AdobeContentTestAndLearn
                val properties = testAndLearnContent?.mBox?.experience?.properties ?: return null
                val chipStyle = ExperienceStyle.fromKey(properties.chip?.type)
                val chipText = properties.chip?.text
                val chipEmoji = EmojiIcon.fromKey(properties.chip?.emoji)
                val bottomSheetChipText = properties.bottomSheet?.chip?.text
                AdobeContentInfo(
                    type = chipStyle,
                    chipText = chipText,
                    chipEmoji = chipEmoji,
                    bottomSheetText = bottomSheetChipText,
                    bottomSheetDestination = properties.bottomSheet?.cta?.destination
                )
            }

            // The upgrade banner has no chip: the style is forced to NONE and chipText to null, so
            // only the bottom sheet fields carry text.
            PromoBanner.UpgradeBannerPromo -> {
                val testAndLearnContent = content as? ExperienceContent.AdobeContentTestAndLearn
                val properties = testAndLearnContent?.mBox?.experience?.properties ?: return null
                val bottomSheetChipText = properties.bottomSheet?.chip?.text
                AdobeContentInfo(
                    type = ExperienceStyle.NONE,
                    chipText = null,
                    bottomSheetText = bottomSheetChipText,
                    bottomSheetDestination = properties.bottomSheet?.cta?.destination
                )
            }

            // Reads the mBoxInfo variant rather than the experience properties used by the other
            // branches.
            PromoBanner.FlightExtras -> {
                (content as? ExperienceContent.AdobeContentTestAndLearn)?.mBox?.mBoxInfo?.variant
            }

            else -> content
        }
    }
}
