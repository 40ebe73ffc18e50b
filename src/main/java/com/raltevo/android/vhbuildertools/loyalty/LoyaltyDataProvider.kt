/*
 * Exposes loyalty loading as two Completables and a Flowable of transaction history wrapped in
 * Resource, which LoyaltyInfoStore implements.
 */
package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import io.reactivex.Completable
import io.reactivex.Flowable

interface LoyaltyDataProvider {

    val summaryCompletable: Completable

    val transactionHistory: Flowable<Resource<LoyaltyApi.TransactionsResponse>>

    val loadCompletable: Completable
}
