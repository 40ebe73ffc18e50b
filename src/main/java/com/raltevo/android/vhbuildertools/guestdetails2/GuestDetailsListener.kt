/*
 * Callbacks from the guest details screen: a picked link to open, or a request to edit one booked
 * passenger.
 */
package com.raltevo.android.vhbuildertools.guestdetails2

import android.net.Uri
import com.raltevo.android.vhbuildertools.passenger.PassengerIdNamePair

interface GuestDetailsListener {

    fun onUriPicked(uri: Uri?)

    fun onPassengerEditRequested(pnr: String, passengerId: String, passengers: Array<PassengerIdNamePair>, isPastTrip: Boolean)

}
