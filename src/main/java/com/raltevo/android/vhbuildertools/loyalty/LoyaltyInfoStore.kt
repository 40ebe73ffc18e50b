/*
 * Loads a member's loyalty data from LoyaltyApi and writes each response into its matching
 * ProfilePreferences section. Profile, tier upgrade and card each have a cold stream that logs,
 * saves, then emits loading followed by a data-free success or an error Resource; loadCompletable
 * merges them and drops the emissions. Transaction history waits for connectivity, starts with the
 * cached history when present, and emits the full response. Nothing is fetched until a stream is
 * subscribed, and each new subscription repeats its request.
 */
package com.raltevo.android.vhbuildertools.loyalty

import android.net.ConnectivityManager
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi.CardData
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi.ProfileV2
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi.TierUpgradeV2
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi.TransactionsResponse
import com.raltevo.android.vhbuildertools.loyalty.applyCardDetails
import com.raltevo.android.vhbuildertools.loyalty.applySummary
import com.raltevo.android.vhbuildertools.loyalty.applyStatusDetails
import com.raltevo.android.vhbuildertools.loyalty.applyTierUpgrade
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.isoLocalDateFormatter
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.time.ZonedDateTime

/**
 * Fetches the profile summary, card, tier upgrade and transaction history
 * and stores them in the profile preferences.
 */
class LoyaltyInfoStore(
    connectivityManager: ConnectivityManager,
    profileService: LoyaltyApi,
    summary: ProfilePreferences.MemberPreferences,
    card: ProfilePreferences.CardPreferences,
    status: ProfilePreferences.StatusPreferences,
    history: ProfilePreferences.TransactionHistoryPreferences,
    tierUpgrade: ProfilePreferences.TierUpgradePreferences
) : LoyaltyDataProvider {

    private val contactStream: Flowable<Resource<*>>
    private val tierUpgradeStream: Flowable<Resource<*>>
    val cardStream: Flowable<Resource<*>>
    override val summaryCompletable: Completable
    private val transactionHistoryStream: Flowable<Resource<TransactionsResponse>>

    /**
     * Query values for the history request. Both dates are read from the clock once, at
     * construction, so startDate stays three years before endDate and the window does not move
     * while this store lives. Only the first 100 entries, from offset 0, are requested.
     */
    private val requestParams = mutableMapOf(
        "pageOffset" to "0",
        "pageLimit" to "100",
        "startDate" to ZonedDateTime.now().minusYears(3).format(isoLocalDateFormatter),
        "endDate" to ZonedDateTime.now().format(isoLocalDateFormatter)
    )

    init {
        // Logging runs before saving, and summary is written before status. An exception thrown
        // while saving reaches onErrorReturn just like a failed request, so the stream ends with
        // an error Resource rather than an error signal.
        contactStream = profileService.getMemberProfile("contact")
            .doOnSuccess(::logSummaryFetched)
            .doOnError(::logSummaryFetchError)
            .doOnSuccess { saveSummary(summary, it) }
            .doOnSuccess { saveStatus(status, it) }
            .toFlowable()
            .map(::summaryEmptyResult)
            .onErrorReturn(::summaryErrorResult)
            .startWith(Resource.loading<Any>())

        tierUpgradeStream = profileService.getTierUpgrade()
            .doOnSuccess(::logTierUpgradeFetched)
            .doOnError(::logTierUpgradeFetchError)
            .doOnSuccess { saveTierUpgrade(tierUpgrade, it) }
            .toFlowable()
            .map(::tierUpgradeEmptyResult)
            .onErrorReturn(::tierUpgradeErrorResult)
            .startWith(Resource.loading<Any>())

        cardStream = profileService.getDigitalCards()
            .doOnSuccess(::logCardFetched)
            .doOnError(::logCardFetchError)
            .doOnSuccess { saveCard(card, it) }
            .toFlowable()
            .map(::cardEmptyResult)
            .onErrorReturn(::cardErrorResult)
            .startWith(Resource.loading<Any>())

        // andThen subscribes to getActivities only after the Completable from connected()
        // completes. If that Completable fails, no request is made and the failure becomes an
        // error Resource.
        val transactions = connectivityManager.connected()
            .andThen(profileService.getActivities(requestParams))
            .doOnSuccess(::logHistoryFetched)
            .doOnError(::logHistoryFetchError)
            .doOnSuccess { saveHistory(history, it) }
            .toFlowable()
            .map(::historyResult)
            .onErrorReturn(::historyErrorResult)

        // Read once here, so every later subscriber starts with the history cached at
        // construction, even after saveHistory has stored a newer response.
        val startValue = history.transactionHistory?.let { Resource.success(it) } ?: Resource.loading()

        transactionHistoryStream = transactions
            .startWith(startValue)
            .subscribeOn(Schedulers.io())

        // Runs the clearAction of summary, card, status and history one after another; a failing
        // step stops the rest. Tier upgrade preferences are not cleared here.
        summaryCompletable = with(summary) { clearAction }
            .andThen(card.clearAction)
            .andThen(status.clearAction)
            .andThen(history.clearAction)
    }

    /**
     * Returns the same instance on each read. Because the chain is cold, every subscriber runs its
     * own connectivity check and request on the io scheduler.
     */
    override val transactionHistory
        get() = transactionHistoryStream

    /**
     * Built anew on each read, and each subscription refetches all three sources. Every error is
     * turned into a Resource, so this completes once all three finish, whether or not they
     * succeeded.
     */
    override val loadCompletable
        get() = contactStream.mergeWith(cardStream).mergeWith(tierUpgradeStream).ignoreElements()

    private fun logSummaryFetched(profile: ProfileV2) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty summary information fetched successfully: $profile")
    }

    private fun logSummaryFetchError(e: Throwable) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty summary information fetch error: $e")
    }

    private fun saveSummary(summary: ProfilePreferences.MemberPreferences, profile: ProfileV2) {
        // Saves, then tells the store's observers (its stateSubject).
        profile.applySummary(summary).publish()
    }

    private fun saveStatus(status: ProfilePreferences.StatusPreferences, profile: ProfileV2) {
        profile.applyStatusDetails(status).publish()
    }

    /**
     * Ignores its argument, so consumers see only that loading finished; the card and tier upgrade
     * results follow the same pattern.
     */
    private fun summaryEmptyResult(profile: ProfileV2): Resource<*> = Resource.success<ProfileV2?>(null)

    private fun summaryErrorResult(e: Throwable): Resource<*> = Resource.error<ProfileV2?>(e)

    private fun logCardFetched(data: CardData) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty card information fetched successfully: $data")
    }

    private fun logCardFetchError(e: Throwable) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty card information fetch error: $e")
    }

    private fun saveCard(card: ProfilePreferences.CardPreferences, data: CardData) {
        data.applyCardDetails(card).publish()
    }

    private fun cardEmptyResult(data: CardData): Resource<*> = Resource.success<CardData?>(null)

    private fun cardErrorResult(e: Throwable): Resource<*> = Resource.error<CardData?>()

    private fun logTierUpgradeFetched(upgrade: TierUpgradeV2) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty tier upgrade information fetched successfully: $upgrade")
    }

    private fun logTierUpgradeFetchError(e: Throwable) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty tier upgrade information fetch error: $e")
    }

    private fun saveTierUpgrade(tierUpgrade: ProfilePreferences.TierUpgradePreferences, upgrade: TierUpgradeV2) {
        upgrade.applyTierUpgrade(tierUpgrade).publish()
    }

    private fun tierUpgradeEmptyResult(upgrade: TierUpgradeV2): Resource<*> = Resource.success<TierUpgradeV2?>(null)

    private fun tierUpgradeErrorResult(e: Throwable): Resource<*> = Resource.error<TierUpgradeV2?>(e)

    private fun logHistoryFetched(response: TransactionsResponse) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty transaction history fetched successfully: $response")
    }

    private fun logHistoryFetchError(e: Throwable) {
        AppLogger.d(LoyaltyInfoStore::class.java.simpleName, "Loyalty transaction history fetch error: $e")
    }

    /**
     * Stores the whole response as received; a store built later with these preferences reads it
     * as its start value.
     */
    private fun saveHistory(history: ProfilePreferences.TransactionHistoryPreferences, response: TransactionsResponse) {
        history.setTransactionHistory(response)
    }

    /**
     * Unlike the other three streams, the history stream passes the response itself to
     * subscribers.
     */
    private fun historyResult(response: TransactionsResponse): Resource<TransactionsResponse> = Resource.success(response)

    private fun historyErrorResult(e: Throwable): Resource<TransactionsResponse> = Resource.error<TransactionsResponse>(e)
}
