package com.raltevo.android.vhbuildertools.ancillaryoffer

import android.net.ConnectivityManager
import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService
import com.raltevo.android.vhbuildertools.ancillary.GetAncillaryOffersRequest
import com.raltevo.android.vhbuildertools.ancillary.GetAncillaryOffersResponse
import com.raltevo.android.vhbuildertools.ancillary.PassengerAncillary
import com.raltevo.android.vhbuildertools.ancillary.PassengerRequest
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao
import com.raltevo.android.vhbuildertools.dao.CartItemDao
import com.raltevo.android.vhbuildertools.dao.CartItemDetails
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.reactive.CachedLookup
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.model.AncillaryOffer

@StabilityInferred(parameters = 0)
class AncillaryOfferRepository(
    private val connectivityManager: ConnectivityManager,
    private val service: AncillaryOffersService,
    private val ancillaryOfferDao: AncillaryOfferDao,
    private val cartItemDao: CartItemDao
) : AncillaryOfferSource {
    /**
     * Keyed by reservation, PNR and mobile flag. switchMap drops the previous key's stream when a
     * new key arrives, so only the latest key's offers are emitted.
     */
    private val passengerOffersLookup: CachedLookup<Triple<ReservationDetails, String, Boolean>, List<AncillaryOffer>> =
        CachedLookup { signal ->
            signal.switchMap { (
                                   bookingReservation,
                                   pnr,
                                   mobilePnr
                               ),
                ->
                if (mobilePnr) {
                    // This path also replaces the stored offers. The per-passenger groups are
                    // flattened into one list.
                    fetchAncillaryOffers(bookingReservation)
                        .map { it.flatMap { po -> po.ancillaryOffers } }
                } else {
                    // For a non-mobile PNR, only stored offers are read; no request is made.
                    ancillaryOfferDao.getAncillaryOffers(pnr)
                }
            }
        }

    private val pnrOffersLookup: CachedLookup<String, List<CartItemDetails>> =
        CachedLookup { signal ->
            signal.flatMap { pnr ->
                cartItemDao.getCartItemDetails(pnr)
            }
        }

    /**
     * Fetches the ancillary offers for the reservation, replaces the stored offers with them and
     * returns them grouped by passenger. A failed request yields an empty list.
     */
    fun fetchAncillaryOffers(reservationDetails: ReservationDetails): Flowable<List<PassengerAncillary>> {
        // andThen sends the request only after connected() completes. A missing reservation
        // sends empty strings for the locator and created date instead of failing.
        return connectivityManager.connected()
            .andThen(
                service
                    .fetchAncillaryOffers(
                        GetAncillaryOffersRequest(
                            recordLocator = reservationDetails.reservation?.recordLocator.orEmpty(),
                            createdDateTime = reservationDetails.reservation?.dateCreated.orEmpty(),
                            passengers = reservationDetails.passengers.map {
                                // Only passenger ids are sent.
                                PassengerRequest(it.id)
                            }
                        )
                    )
            )
            .map {
                // Mutates the response's offer objects in place.
                normalizeResponse(it)
            }
            .doOnError {
                // Logged here because onErrorReturn below turns any failure into an empty list.
                // That empty list comes after doOnSuccess, so a failure keeps the stored offers.
                AppLogger.e(AncillaryOfferRepository::class.java.simpleName, "===== error fetching ancillary offer", it)
            }
            .doOnSuccess { ancillaryOffers ->
                ancillaryOfferDao.replaceAncillaryOffers(ancillaryOffers.flatMap { it.ancillaryOffers })
            }
            .onErrorReturn { emptyList() }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Stamps each offer with its passenger id and the response's record locator, and replaces
     * blank board and off points with empty strings.
     */
    private fun normalizeResponse(response: GetAncillaryOffersResponse): List<PassengerAncillary> {
        // The same list is returned, not a copy, so the response passed in is changed too.
        val passengerAncillaries = response.passengerAncillaries
        passengerAncillaries.forEach { passenger ->
            passenger.ancillaryOffers.forEach { offer ->
                offer.apply {
                    passengerId = passenger.nameReference
                    recordLocator = response.recordLocator
                    // Null or whitespace-only points become "", so later readers never see null
                    // here.
                    if (boardPoint.isNullOrBlank()) {
                        boardPoint = ""
                    }
                    if (offPoint.isNullOrBlank()) {
                        offPoint = ""
                    }
                }
            }
        }

        return passengerAncillaries
    }
}
