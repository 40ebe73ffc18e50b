package com.raltevo.android.vhbuildertools.retrievebooking

import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingError

/**
 * Statuses of the retrieve booking operation.
 *
 * - [InitialState]: the initial state.
 * - [LoadingState]: the operation is in progress.
 * - [SuccessState]: a successful operation, holding the retrieved booking data.
 * - [ErrorState]: a failed operation, holding the error.
 */
internal sealed class RetrieveBookingStatusState {
    /**
     * Success state.
     * @param data Success data.
     */
    internal data class SuccessState(
        val data: RetrieveBookingData
    ) : RetrieveBookingStatusState() {
        /**
         * Custom text keeps logs short; the data class equality still compares data.
         */
        override fun toString(): String = "SUCCESS(data=$data)"
    }

    /**
     * Error state.
     * @param error The error that occurred.
     */
    internal data class ErrorState(
        val error: RetrieveBookingError
    ) : RetrieveBookingStatusState() {
        /**
         * Logged form names only the error; equality compares the held error, so two equal errors
         * are equal states.
         */
        override fun toString(): String = "ERROR(error=$error)"
    }

    /**
     * Loading state.
     */
    internal data object LoadingState : RetrieveBookingStatusState() {
        /**
         * A data object has a single instance, so any loading status compares equal to every
         * other.
         */
        override fun toString(): String = "LOADING"
    }
    /**
     * Initial state.
     */
    internal data object InitialState : RetrieveBookingStatusState() {
        /**
         * The starting status before any retrieve; the screen ignores it in both effects.
         */
        override fun toString(): String = "INITIAL"
    }
}
