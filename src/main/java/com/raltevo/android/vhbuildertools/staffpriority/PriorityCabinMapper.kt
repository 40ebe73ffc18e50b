/*
 * Turns a priority travel inventory detail into the staff priority UI content: one
 * seat-availability entry and one passenger section per cabin, both in the cabins' order.
 * toPriorityTravelModel makes two independent passes over the same cabin list and wraps each
 * result in an immutable list. Seat figures go through capping helpers that compare the cabin code
 * with a string resource. A bracket helper then picks a primary and secondary colour pair. The
 * helpers are public for tests and share no state beyond the three fixed colour pairs.
 */
package com.raltevo.android.vhbuildertools.staffpriority

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository.PriorityTravelInventoryDetail
import com.raltevo.android.vhbuildertools.staffprioritymodel.SeatAvailability
import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPriorityContent
import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPrioritySection
import com.raltevo.android.vhbuildertools.strings.ColorIds

/**
 * Converts cabin data into [StaffPriorityContent], summarising the available
 * capacity of each cabin.
 */
object PriorityCabinMapper {

    /**
     * Each pair holds a primary then a secondary colour id, and seatsBracketPair returns one of
     * these three.
     */
    private val highAvailabilityPair =
        ColorIds.highAvailabilityPrimary to ColorIds.highAvailabilitySecondary

    private val mediumAvailabilityPair =
        ColorIds.mediumAvailabilityPrimary to ColorIds.mediumAvailabilitySecondary

    private val lowAvailabilityPair =
        ColorIds.lowAvailabilityPrimary to ColorIds.lowAvailabilitySecondary

    /**
     * Transform [cabins] into a collection of [SeatAvailability] models, normalising
     * seat availability.
     */
    private fun toCabinModels(
        cabins: List<StaffTravelApi.Cabin>,
        resources: Resources
    ): List<SeatAvailability> {
        return cabins.map { cabin ->
            val cabinCode = cabin.code
            // Capacity and availability both pass through the same cabin-name cap, so the capped
            // cabin shows capacity 30 and at most 30 available.
            val capacity = resolveCapacity(resources, cabin.capacity, cabin.code)
            val adjustedAvailable = adjustAvailableSeats(
                resources = resources,
                availableSeats = cabin.seatsAvailable,
                name = cabin.code
            )
            // The colour bracket uses the unadjusted seat count, not adjustedAvailable.
            SeatAvailability(
                cabinCode = cabinCode,
                seatsAvailable = adjustedAvailable,
                seatsCapacity = capacity,
                colorPair = seatsBracketPair(cabin.seatsAvailable)
            )
        }
    }

    /**
     * Build a [StaffPrioritySection] for each cabin, holding only the passengers
     * whose record locator matches [pnr].
     */
    private fun toPassengerGroups(
        cabins: List<StaffTravelApi.Cabin>,
        pnr: String
    ): List<StaffPrioritySection> {
        return cabins.map { cabin ->
            val cabinCode = cabin.code
            val samePnrPassengers = cabin.passengers.filter {
                // Passengers with a null or empty locator never match, so an empty pnr gives empty
                // sections. A cabin's section stays in the list even when it has no matches.
                !it.recordLocator.isNullOrEmpty() && it.recordLocator == pnr
            }
            StaffPrioritySection(
                passengers = samePnrPassengers,
                cabinCode = cabinCode
            )
        }
    }

    /**
     * Build the complete [StaffPriorityContent] consumed by the UI.
     */
    fun toPriorityTravelModel(
        priorityTravelInventoryDetail: PriorityTravelInventoryDetail,
        resources: Resources,
        pnr: String
    ): StaffPriorityContent = StaffPriorityContent(
        seatAvailabilityList = toCabinModels(priorityTravelInventoryDetail.cabins, resources).toImmutableList(),
        cabinSectionList = toPassengerGroups(priorityTravelInventoryDetail.cabins, pnr).toImmutableList()
    )

    /** Adjusted availability logic. */
    @VisibleForTesting
    fun adjustAvailableSeats(
        resources: Resources,
        availableSeats: Int,
        name: String
    ): Int =
        if (
            name == resources.getString(ResourceIds.cappedCabinName) &&
            availableSeats > 30
        ) {
            // Example: the capped cabin with 42 available gives 30, and with 12 it gives 12. Other
            // cabins pass through unchanged.
            30
        } else {
            availableSeats
        }

    /** Capacity clamp. */
    @VisibleForTesting
    fun resolveCapacity(
        resources: Resources,
        capacity: Int,
        name: String
    ): Int =
        if (name == resources.getString(ResourceIds.cappedCabinName)) {
            30
        } else {
            capacity
        }

    /** Define color palette for seats. */
    @VisibleForTesting
    fun seatsBracketPair(seatsAvailable: Int): Pair<Int, Int> =
        when {
            // 14 or fewer, including zero and negatives, is low; 15 to 29 is medium; 30 and above
            // is high.
            seatsAvailable <= 14 -> lowAvailabilityPair
            seatsAvailable in 15..29 -> mediumAvailabilityPair
            else -> highAvailabilityPair
        }
}
