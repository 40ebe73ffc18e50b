/*
 * Turns a trip's set of special service requests into display cards, one per request that has a
 * card, with each card's text taken from Android string resources. toCards walks the set and calls
 * createCard for each request, keeping only the non-null results. createCard holds the whole
 * mapping in one when expression: each branch pairs a card type id from IdIds with a title, a
 * short description and a long description read from Resources, and the long description is turned
 * into a Uri. No state is kept between calls, so the same Resources instance decides the language
 * and configuration of every string in the result.
 */
package com.raltevo.android.vhbuildertools.ssrcards

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.guestmodel.GuestSsrDisplayModel
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip

/**
 * Stateless singleton, so both functions can be called from any caller holding a Resources
 * instance without creating or sharing an instance of their own.
 */
object SsrCardMapper {
    /**
     * Builds the card list by calling createCard once per request, in the set's iteration order.
     * An empty set, or a set in which no request has a card, gives an empty list. Because the
     * input is a Set, the same request never yields two cards. Several requests can still share
     * one typeId, so the result can hold more than one card of the same type; for example,
     * PET_IN_CABIN plus ANIMAL_IN_HOLD gives two cards that both carry
     * guestCardPetInHoldBigButtonSub.
     */
    @VisibleForTesting
    fun toCards(ssrs: Set<Trip.Extra>, resources: Resources): List<GuestSsrDisplayModel> {
        // Mutable accumulator that each mapped request either adds to or skips; it stays local to
        // this call.
        val ssrCards = mutableListOf<GuestSsrDisplayModel>()
        // The work is done inside the lambda: a non-null card is appended to ssrCards and a null
        // one adds nothing. The list that map builds is not what gets returned.
        ssrs.map { ssr ->
            createCard(ssr, resources)?.let { ssrCards.add(it) }
        }
        // Hands back a new read-only List copy of the accumulator rather than the MutableList
        // itself.
        return ssrCards.toList()
    }

    /**
     * Maps one request to its card, or returns null when the request has no branch. Each branch
     * reads its strings eagerly through resources.getString, so a missing resource id throws
     * Resources.NotFoundException while the card is being built. For example, WHEELCHAIR_RAMP
     * gives typeId guestCardWheelchairBigButtonSub, with the wheelchair title and short
     * description and the wheelchair long description parsed into a Uri.
     */
    @VisibleForTesting
    fun createCard(ssr: Trip.Extra, resources: Resources): GuestSsrDisplayModel? {
        // The when matches on the enum value itself. Adding a new Trip.Extra constant without
        // adding a branch here sends it to the else branch, so that request silently gets no card.
        return when (ssr) {
            // Five wheelchair variants collapse into one branch and produce identical cards. Two
            // of them in the same set therefore give two cards that look the same.
            Trip.Extra.WHEELCHAIR_RAMP,
            Trip.Extra.WHEELCHAIR_STAIRS,
            Trip.Extra.WHEELCHAIR_BATTERY,
            Trip.Extra.WHEELCHAIR_NON_SPILLABLE_BATTERY,
            Trip.Extra.WHEELCHAIR_MANUAL -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardWheelchairBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceWheelchairBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceWheelchairShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceWheelchairLongDescription).toUri(),
            )

            // Uses the same typeId as the other wheelchair requests but its own cabin-specific
            // strings, so the two kinds of card differ only in text.
            Trip.Extra.WHEELCHAIR_CABIN -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardWheelchairBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceWheelchairCabinBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceWheelchairCabinShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceWheelchairCabinLongDescription).toUri(),
            )

            // PET_IN_CABIN, ANIMAL_IN_HOLD and SERVICE_ANIMAL_IN_CABIN all reuse
            // guestCardPetInHoldBigButtonSub; only their resource strings tell them apart.
            Trip.Extra.PET_IN_CABIN -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardPetInHoldBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServicePetInCabinBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServicePetInCabinShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServicePetInCabinLongDescription).toUri(),
            )

            // Shares its typeId with the pet-in-cabin card, and its strings come from the
            // AnimalInHold resources.
            Trip.Extra.ANIMAL_IN_HOLD -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardPetInHoldBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceAnimalInHoldBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceAnimalInHoldShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceAnimalInHoldLongDescription).toUri(),
            )

            Trip.Extra.BICYCLE -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardBicyclesBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceBicycleBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceBicycleShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceBicycleLongDescription).toUri(),
            )

            Trip.Extra.BASSINET -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardBassinetBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceBassinetBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceBassinetShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceBassinetLongDescription).toUri(),
            )

            Trip.Extra.CABIN_BAGGAGE -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardCabinBaggageBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceCabinBaggageBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceCabinBaggageShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceCabinBaggageLongDescription).toUri(),
            )

            // DANGEROUS_GOODS_IN_CABIN and WEAPON share guestCardWeaponsBigButtonSub, so anything
            // keyed on typeId treats them as one type.
            Trip.Extra.DANGEROUS_GOODS_IN_CABIN -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardWeaponsBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceDangerousGoodsInCabinBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceDangerousGoodsInCabinShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceDangerousGoodsInCabinLongDescription).toUri(),
            )

            // CHILD reuses guestCardUnaccompaniedMinorBigButtonSub, as do UNACCOMPANIED_MINOR and
            // YOUNG_PERSON_TRAVELING_ALONE. Unlike those two, CHILD sets no iconDescription.
            Trip.Extra.CHILD -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardUnaccompaniedMinorBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceChildBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceChildShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceChildLongDescription).toUri(),
            )

            Trip.Extra.DEAF_PASSENGER -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardDeafPassengerBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceDeafPassengerBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceDeafPassengerShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceDeafPassengerLongDescription).toUri(),
            )

            Trip.Extra.BLIND_PASSENGER -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardBlindPassengerBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceBlindPassengerBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceBlindPassengerShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceBlindPassengerLongDescription).toUri(),
            )

            Trip.Extra.DISABLED_PASSENGER_NEEDING_ASSISTANCE -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardDisabledPassengerBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceDisabledPassengerNeedingBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceDisabledPassengerNeedingShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceDisabledPassengerNeedingLongDescription).toUri(),
            )

            Trip.Extra.EXTRA_SEAT -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardExtraSeatBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceExtraSeatBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceExtraSeatShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceExtraSeatLongDescription).toUri(),
            )

            Trip.Extra.FRAGILE_BAG -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardFragileBagBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceFragileBagBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceFragileBagShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceFragileBagLongDescription).toUri(),
            )

            // The id name is written as guestCardInFantBigButtonSub and must match the IdIds
            // member exactly as spelled.
            Trip.Extra.INFANT -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardInFantBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceInfantBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceInfantShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceInfantLongDescription).toUri(),
            )

            // This is the only branch that leaves out longDescription, so the card relies on the
            // model's default for that parameter instead of a Uri parsed from a resource string.
            Trip.Extra.SPECIFY_LANGUAGES_SPOKEN -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardLanguagesSpokenBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceSpecifyLanguagesBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceSpecifyLanguagesShortDescription),
            )

            Trip.Extra.NERVOUS_FLYER -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardNervousFlyerBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceNervousFlyerBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceNervousFlyerShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceNervousFlyerLongDescription).toUri(),
            )

            Trip.Extra.MEET_AND_ASSIST -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardMeetAndAssistBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceMeetAndAssistBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceMeetAndAssistShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceMeetAndAssistLongDescription).toUri(),
            )

            // A service animal shares the pet-in-hold typeId with the other two animal requests.
            Trip.Extra.SERVICE_ANIMAL_IN_CABIN -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardPetInHoldBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceServiceAnimalInCabinBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceServiceAnimalInCabinShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceServiceAnimalInCabinLongDescription).toUri(),
            )

            Trip.Extra.SPORTS_EQUIPMENT -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardSportsEquipmentBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceSportsEquipmentBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceSportsEquipmentShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceSportsEquipmentLongDescription).toUri(),
            )

            // One of only two branches that set iconDescription. It takes the generic
            // valueAddedServiceLongDescription string, which is the same text
            // YOUNG_PERSON_TRAVELING_ALONE uses.
            Trip.Extra.UNACCOMPANIED_MINOR -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardUnaccompaniedMinorBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceUnaccompaniedMinorBigButtonTitle),
                iconDescription = resources.getString(ResourceIds.valueAddedServiceLongDescription),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceUnaccompaniedMinorShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceUnaccompaniedMinorLongDescription).toUri(),
            )

            // Mirrors the UNACCOMPANIED_MINOR branch: same typeId, same iconDescription source,
            // and its own title and description strings.
            Trip.Extra.YOUNG_PERSON_TRAVELING_ALONE -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardUnaccompaniedMinorBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceYoungPersonTravelingAloneBigButtonTitle),
                iconDescription = resources.getString(ResourceIds.valueAddedServiceLongDescription),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceYoungPersonTravelingAloneShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceYoungPersonTravelingAloneLongDescription).toUri(),
            )

            // PERSONAL_PORTABLE_OXYGEN_CONCENTRATOR reuses this CPAP typeId as well, so both
            // requests map to one card type.
            Trip.Extra.MEDICAL_EQUIPMENT_CPAP -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardMedicalEquipmentCPAPBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceMedicalEquipmentCPAPBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceMedicalEquipmentCPAPShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceMedicalEquipmentCPAPLongDescription).toUri(),
            )

            // The typeId comes from valueAddedServiceMedicalCardAdditionalSupportBigButtonSub
            // rather than a guestCard id, and the short description from valueAddedAddSupportCard.
            // TORSO_HARNESS uses the same pair of sources.
            Trip.Extra.ADDITIONAL_SUPPORT_ONBOARD -> GuestSsrDisplayModel(
                typeId = IdIds.valueAddedServiceMedicalCardAdditionalSupportBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceAdditionalSupportBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedAddSupportCardAdditionalSupportShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceAdditionalSupportLongDescription).toUri(),
            )

            // Title and descriptions come from the valueAddedMedicalCard resource group rather
            // than valueAddedService.
            Trip.Extra.MEDICAL_CASE -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardMedicalCaseBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedMedicalCardMedicalCaseBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedMedicalCardMedicalCaseShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedMedicalCardMedicalCaseLongDescription).toUri(),
            )

            Trip.Extra.MEDICAL_EQUIPMENT -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardMedicalEquipmentBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceMedicalEquipmentBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceMedicalEquipmentShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceMedicalEquipmentLongDescription).toUri(),
            )

            // The title id is spelled with a lowercase o in Portableoxygen, unlike the two
            // description ids, and has to stay as written to match ResourceIds.
            Trip.Extra.PERSONAL_PORTABLE_OXYGEN_CONCENTRATOR -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardMedicalEquipmentCPAPBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServicePersonalPortableoxygenBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServicePersonalPortableOxygenConcentratorShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServicePersonalPortableOxygenConcentratorLongDescription).toUri(),
            )

            // Shares the additional-support typeId and short-description group with
            // ADDITIONAL_SUPPORT_ONBOARD, while its title and long description come from
            // valueAddedService resources.
            Trip.Extra.TORSO_HARNESS -> GuestSsrDisplayModel(
                typeId = IdIds.valueAddedServiceMedicalCardAdditionalSupportBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceTorsoHarnessBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedAddSupportCardTorsoHarnessShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceTorsoHarnessLongDescription).toUri(),
            )

            // The last branch with a card. It shares its typeId with DANGEROUS_GOODS_IN_CABIN, and
            // any request past this point falls through to else.
            Trip.Extra.WEAPON -> GuestSsrDisplayModel(
                typeId = IdIds.guestCardWeaponsBigButtonSub,
                title = resources.getString(ResourceIds.valueAddedServiceWeaponBigButtonTitle),
                shortDescription = resources.getString(ResourceIds.valueAddedServiceWeaponShortDescription),
                longDescription = resources.getString(ResourceIds.valueAddedServiceWeaponLongDescription).toUri(),
            )

            // Requests without a card are left out.
            else -> null
        }
    }
}
