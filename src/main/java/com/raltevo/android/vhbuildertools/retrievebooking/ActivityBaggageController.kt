/*
 * Connects a Compose form to a subclass. Each public callback the form calls forwards to exactly
 * one abstract hook, so the subclass alone decides how to fetch, how to report status and where to
 * navigate. onCreate sets the view model's router before it sets the content, so the form never
 * runs against a view model without a router.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.baggagepassengers.PassengerActionsHolder
import com.raltevo.android.vhbuildertools.retrieve.RETPassenger
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The retrieve-a-booking screen: its form ([ActivityContent]) checks the reference and surname through
 * [RetrieveBookingViewModel]; the subclass fetches the booking and answers with its status, and is told
 * where to go once the booking is in (passenger selection for bag tracking, or back).
 */
abstract class ActivityBaggageController : AppCompatActivity() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives a configuration
     * change.
     */
    val viewModel: RetrieveBookingViewModel by viewModels()

    /** The booking reference the form starts with. */
    val refText: StateFlow<String> by lazy {
        // Because of lazy, collection starts on the first read, not at construction. From then on
        // it runs eagerly in lifecycleScope, so the value stays current while the form is shown. A
        // null reference becomes an empty string, and the empty initial value stands until the
        // subclass flow emits.
        getBookingReference().map { it.orEmpty() }.stateIn(lifecycleScope, SharingStarted.Eagerly, "")
    }

    /**
     * A getter, not a stored value: each read calls getRetrieveError again, so the subclass
     * decides whether the same flow comes back every time.
     */
    internal val retrieveStatus: StateFlow<RetrieveBookingStatusState> get() = getRetrieveError()

    internal abstract fun getRetrieveError(): StateFlow<RetrieveBookingStatusState>

    abstract fun getBookingReference(): StateFlow<String?>

    abstract fun setBookingData(retrieveBookingDataModel: RetrieveBookingDataModel)

    abstract fun onClosePressed(xTapped: Boolean)

    abstract fun navigateToPassengerSelection(passengers: List<RETPassenger>)

    abstract fun retrieve(bookingRef: String, lastName: String)

    abstract fun retry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks come from a PassengerActionsHolder built with this activity, and they are
        // set before setContent so the first composition already finds them.
        viewModel.router = PassengerActionsHolder(this).callbacks
        // ActivityContent is built with this activity and then invoked inside the composition, so
        // the form's events reach the forwarding methods below.
        setContent(content = { ActivityContent(this)() })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A back press is reported with xTapped false, the same call confirm makes, so the flag
        // alone cannot tell the two apart.
        onClosePressed(false)
    }

    /** Both fields passed the form's checks: fetch the booking. */
    fun onFinalValidated(bookingRef: String, lastName: String) = retrieve(bookingRef, lastName)

    /** The error of the last fetch was shown: a new fetch may start. */
    fun resetRetrieveStatus() = retry()

    /** The traveller accepted adding the Velocity number to the booking. */
    fun onVelocityPassengerChosen(retrieveBookingDataModel: RetrieveBookingDataModel) = setBookingData(retrieveBookingDataModel)

    /** The booking is in and nothing is left to ask: leave the screen. */
    fun confirm() = onClosePressed(false)

    fun selectPassengers(passengers: List<RETPassenger>) = navigateToPassengerSelection(passengers)
}
