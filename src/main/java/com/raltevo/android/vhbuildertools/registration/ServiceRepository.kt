/*
 * Puts the loyalty and marketing APIs behind one repository, passing each call through and
 * returning the service's Rx type without adding scheduling or error handling.
 */
package com.raltevo.android.vhbuildertools.registration

import com.raltevo.android.vhbuildertools.baggage.LoyaltyApi
import com.raltevo.android.vhbuildertools.baggage.MarketingApi
import com.raltevo.android.vhbuildertools.booking3.PassengerDetails
import com.raltevo.android.vhbuildertools.loyalty.LookupResult
import io.reactivex.Completable
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.liteaccount.LiteAccountRegistration

class ServiceRepository(
    private val mslService: MarketingApi,
    private val registrationService: LoyaltyApi
) {

    fun register(
        registration: LiteAccountRegistration
    ): Single<LookupResult> {
        return registrationService.registerMember(registration)
    }
    
    /**
     * Sends the entry through submitCampaign; the Completable reports only success or failure.
     */
    fun fetchEntry(entry: PassengerDetails): Completable {
        return mslService.submitCampaign(entry)
    }

}
