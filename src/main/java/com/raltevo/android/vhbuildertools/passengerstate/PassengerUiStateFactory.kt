/*
 * Maps one PassengerWithInclusions and the current seat-map state to a PassengerSeatSelections
 * model.
 */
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
        // Null inclusions or a seatSelection flag that is not true gives false, which blocks
        // selection and drops selectedSeatId.
        val selection = passenger.inclusions?.seatSelection == true
        val isSelected = selection
        val passengerId = passenger.passenger.id
        // newSelection is true only when the seat event is later than the load, for example 2000
        // against 1500. An equal time or a null event gives false.
        return PassengerSeatSelections(
            passengerId = passengerId,
            selected = focusedPassengerId == passengerId,
            selectionAllowed = isSelected,
            flightId = passenger.inclusions?.flightId,
            assignedSeatId = passenger.inclusions?.seat,
            selectedSeatId = if (isSelected) selectedSeatId else null,
            newSelection = selectedSeatEventTimestamp?.let { it > passengersLoadedTimestamp } == true,
            passengerWithInclusions = passenger
        )
    }
}
