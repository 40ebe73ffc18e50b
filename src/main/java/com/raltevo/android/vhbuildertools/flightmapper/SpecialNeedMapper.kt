/*
 * Turns a trip's special service requests into a set of Trip.Extra values. collectSpecialNeeds
 * filters every request in the trip data with a caller-supplied predicate, maps each remaining
 * request through toSpecialNeed and drops those with no mapping. toSpecialNeed compares request
 * codes case-insensitively. For the VCSA code it also searches the free text to tell a full
 * charter from an RPT charter.
 */
package com.raltevo.android.vhbuildertools.flightmapper

import com.raltevo.android.vhbuildertools.data.TripDatabaseModel
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest

object SpecialNeedMapper {

    /**
     * Needs both the VCSA code and "FULL CHARTER" somewhere in the text, ignoring case. A null
     * fullText gives false, because null == true is false.
     */
    private fun SpecialServiceRequest.isFullCharterSsr(): Boolean {
        return code.equals(SpecialServiceRequest.SpecialServiceCode.VCSA.value, ignoreCase = true) &&
            fullText?.contains("FULL CHARTER", ignoreCase = true) == true
    }

    /**
     * Applies the same test with "RPT CHARTER". A request whose text holds both phrases is classed
     * as a full charter, since toSpecialNeed checks that case first.
     */
    private fun SpecialServiceRequest.isRptCharterSsr(): Boolean {
        return code.equals(SpecialServiceRequest.SpecialServiceCode.VCSA.value, ignoreCase = true) &&
            fullText?.contains("RPT CHARTER", ignoreCase = true) == true
    }

    /**
     * The comparison is case-insensitive, so a code stored as "wchr" still matches WCHR.
     */
    private fun SpecialServiceRequest.matchesSsrCode(ssrCode: SpecialServiceRequest.SpecialServiceCode): Boolean {
        return code.equals(ssrCode.value, ignoreCase = true)
    }

    /**
     * Branches are tried top to bottom and the first match wins. The two charter checks run only
     * after every plain code check has failed. A VCSA request that mentions neither charter
     * phrase, or any code not listed here, returns null.
     */
    private fun SpecialServiceRequest.toSpecialNeed(): Trip.Extra? {
        return when {
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.AVIH) -> Trip.Extra.ANIMAL_IN_HOLD
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.BIKE) -> Trip.Extra.BICYCLE
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.BLND) -> Trip.Extra.BLIND_PASSENGER
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.BSCT) -> Trip.Extra.BASSINET
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.CBBG) -> Trip.Extra.CABIN_BAGGAGE
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.DEAF) -> Trip.Extra.DEAF_PASSENGER
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.DPNA) -> Trip.Extra.DISABLED_PASSENGER_NEEDING_ASSISTANCE
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.EXST) -> Trip.Extra.EXTRA_SEAT
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.FRAG) -> Trip.Extra.FRAGILE_BAG
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.MEQT) -> Trip.Extra.MEDICAL_EQUIPMENT
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.MAAS) -> Trip.Extra.MEET_AND_ASSIST
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.PPOC) -> Trip.Extra.PERSONAL_PORTABLE_OXYGEN_CONCENTRATOR
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.SVAN) -> Trip.Extra.SERVICE_ANIMAL_IN_CABIN
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.UMNR) -> Trip.Extra.UNACCOMPANIED_MINOR
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WCHC) -> Trip.Extra.WHEELCHAIR_CABIN
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WCHR) -> Trip.Extra.WHEELCHAIR_RAMP
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WCHS) -> Trip.Extra.WHEELCHAIR_STAIRS
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WCLB) -> Trip.Extra.WHEELCHAIR_BATTERY
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WCBD) -> Trip.Extra.WHEELCHAIR_NON_SPILLABLE_BATTERY
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WCMP) -> Trip.Extra.WHEELCHAIR_MANUAL
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.WEAP) -> Trip.Extra.WEAPON
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.PETC) -> Trip.Extra.PET_IN_CABIN
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.CHLD) -> Trip.Extra.CHILD
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.INFT) -> Trip.Extra.INFANT
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.LANG) -> Trip.Extra.SPECIFY_LANGUAGES_SPOKEN
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.MEDA) -> Trip.Extra.MEDICAL_CASE
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.SPEQ) -> Trip.Extra.SPORTS_EQUIPMENT
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.LOVE) -> Trip.Extra.NERVOUS_FLYER
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.YPTA) -> Trip.Extra.YOUNG_PERSON_TRAVELING_ALONE
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.CPAP) -> Trip.Extra.MEDICAL_EQUIPMENT_CPAP
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.CRST) -> Trip.Extra.ADDITIONAL_SUPPORT_ONBOARD
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.DGIC) -> Trip.Extra.DANGEROUS_GOODS_IN_CABIN
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.TRSO) -> Trip.Extra.TORSO_HARNESS
            matchesSsrCode(SpecialServiceRequest.SpecialServiceCode.RCYA) -> Trip.Extra.RE_ACCOMMODATED
            // Reached only when no earlier code matched. For example, code "vcsa" with text "FULL
            // CHARTER" gives FULL_CHARTER_FLIGHT.
            isFullCharterSsr() -> Trip.Extra.FULL_CHARTER_FLIGHT
            isRptCharterSsr() -> Trip.Extra.RPT_CHARTER_FLIGHT
            else -> null
        }
    }

    /**
     * Returns an empty set when no request passes the predicate. Duplicates collapse: two WCHR
     * requests for one passenger yield a single WHEELCHAIR_RAMP, and the set keeps no count of how
     * many there were.
     */
    fun collectSpecialNeeds(
        data: TripDatabaseModel,
        predicate: (SpecialServiceRequest) -> Boolean,
    ): Set<Trip.Extra> {
        return data.ssrs.filter(predicate).mapNotNull {
            it.toSpecialNeed()
        }.toSet()
    }
}
