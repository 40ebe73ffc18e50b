/*
 * A sealed hierarchy of four seat-map save states: standby, processing, success and error. Each
 * state overrides toString with a short label.
 */
package com.telmebex.vaapp.screen.seatMap

sealed class SeatMapState {

    data object StandbyState : SeatMapState() {
        override fun toString() = "Standby"
    }

    data object ProcessingState : SeatMapState() {
        override fun toString() = "Processing"
    }

    data object SuccessState : SeatMapState() {
        override fun toString() = "Success"
    }

    data object ErrorState : SeatMapState() {
        override fun toString() = "Error"
    }

}
