package com.raltevo.android.vhbuildertools.passengerstate

import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.seatmap5.PassengerSeatSelections

object PassengerUiStateFactory {

    fun toPassengerUiModel(
        passenger: PassengerWithInclusions,
        focusedPassengerId: String,
        selectedSeatId: String?,
        selectedSeatEventTimestamp: Long?,
        passengersLoadedTimestamp: Long
    ): PassengerSeatSelections {
        // Null inclusions count as not selected.
        val selection = passenger.inclusions?.seatSelection == true
        val isSelected = selection
        val passengerId = passenger.passenger.passengerId
        return PassengerSeatSelections(
            passengerId = passengerId,
            isFocused = focusedPassengerId == passengerId,
            isSelected = isSelected,
            flightId = passenger.inclusions?.flightId,
            seatId = passenger.inclusions?.seat,
            selectedSeat = if (isSelected) selectedSeatId else null,
            isHighlighted = selectedSeatEventTimestamp?.let { it > passengersLoadedTimestamp } == true,
            originSelectedSeat = passenger
        )
    }
}
