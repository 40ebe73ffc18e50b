/*
 * Builds the card list for a Velocity account screen from login state and profile preferences, and
 * exposes row taps as LiveData events. Login status and the card, status and tier-upgrade
 * preference subjects are each reduced to Unit signals and merged into one stream. Each signal
 * rebuilds the whole list through the private card builders, which read the preference values
 * current at that moment rather than any emitted payload. Row callbacks push values into
 * tierLiveData, claimClickEvent and historyClickEvent. The screen observes those alongside
 * getCards(). The tracking screen type is fixed once, at construction.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.auLocale
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.bindings.formatLocalizedDate
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedFromResIds
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.display.formatInt
import com.raltevo.android.vhbuildertools.display.formatLong
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.login4.PointsAndCredits
import com.raltevo.android.vhbuildertools.login4.SinglesList
import com.raltevo.android.vhbuildertools.login4.VipAccount
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.tiers.AccountType
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import java.time.LocalDate

/**
 * Each card builder reads these preference objects directly, so the cards reflect whatever the
 * preferences hold when a merged signal arrives.
 */
class VelocityAccountViewModel(
    private val resources: Resources,
    private val profileCard: ProfilePreferences.CardPreferences,
    private val profileStatus: ProfilePreferences.StatusPreferences,
    private val tierUpgrade: ProfilePreferences.TierUpgradePreferences,
    private val loginManager: LoginManager
) : ViewModel() {

    /**
     * Velocity tier when it is navigated.
     */
    private val tierLiveData: LiveData<VelocityTier> = MutableLiveData()

    /**
     * Used to trigger the Claim Missing Points screen.
     */
    val claimClickEvent: LiveData<Unit> = MutableLiveData()

    /**
     * Used to trigger the Velocity history screen.
     */
    val historyClickEvent: LiveData<Unit> = MutableLiveData()

    /**
     * Assigned once in init from the merged stream; a LiveData made with toLiveData subscribes to
     * its publisher only while it has active observers.
     */
    private val cardsLiveData: LiveData<List<ListItem>>

    /**
     * Chosen in init from the card preferences' tier and never recomputed, so a later tier change
     * leaves it unchanged.
     */
    private val accountType: TrackingScreen

    init {
        // An empty lambda maps every emission to Unit, dropping the payload so the four sources
        // share one element type and can be merged; only the fact that something changed is kept.
        val loggedInStatusLiveData = loginManager.combinedStatus
            .observableToFlowableBuffered().map {}

        val profileCardEvent = loggedInStatusLiveData
            .mergeWith(profileCard.stateSubject.observableToFlowableBuffered().map {})

        val profileStatusEvent = profileCardEvent
            .mergeWith(profileStatus.stateSubject.observableToFlowableBuffered().map {})

        // Each stream is joined with mergeWith, so all sources are read at the same time; every
        // emission rebuilds the whole card list from the current preference
        // values.
        val cardsEvent = profileStatusEvent
            .mergeWith(tierUpgrade.stateSubject.observableToFlowableBuffered().map { })
            .map {
                // listOfNotNull drops absent cards and keeps the order VIP card, velocity cards,
                // points card, row group. vipAccountCard is null unless the tier is VIP, and
                // buildVelocityCards is null when it is VIP, so at most one of the first two
                // appears. buildCardGroup is never null, so the list always holds at least that
                // group.
                listOfNotNull<ListItem>(
                    vipAccountCard(),
                    buildVelocityCards(),
                    pointsCard(),
                    buildCardGroup()
                ).toMutableList().toList()
            }

        cardsLiveData = cardsEvent.toLiveData()

        // Example: a VIP tier yields VELOCITY_THE_CLUB; any other tier, null included, yields
        // VELOCITY_ACCOUNT.
        accountType =
            if (profileCard.findTierKind() == VelocityTier.VIP) TrackingScreen.VELOCITY_THE_CLUB else TrackingScreen.VELOCITY_ACCOUNT
    }

    /**
     * Emits when the user selects the tier to be navigated.
     */
    fun getTier(): LiveData<VelocityTier> = tierLiveData

    /**
     * Emits a list of all the cards to show based on the current user's data.
     */
    fun getCards(): LiveData<List<ListItem>> = cardsLiveData

    /**
     * Emits [VipAccount]
     * Card that is shown when the user is a vip user
     */
    private fun vipAccountCard(): VipAccount? {
        val userName = profileCard.fullName(true)
        val velocityNumber = profileCard.velocityNumber?.let { UriParser.parseAccountNumber(it) }

        // Any one condition suppresses the card: a non-VIP tier, a blank name, or an account
        // number that is missing or parses to blank.
        return if (
            profileCard.findTierKind() != VelocityTier.VIP ||
            userName.isBlank() ||
            velocityNumber.isNullOrBlank()
        ) {
            null
        } else {
            VipAccount(
                _id = "velocityVipAccount",
                name = userName,
                tier = if (profileCard.findSubtierKind() == AccountType.LIFETIME) {
                    // The LIFETIME subtier picks the lifetime decoration; any other subtier, null
                    // included, picks the plain one, and orEmpty turns a null string into an empty
                    // one.
                    resources.getStringFormattedFromResIds(
                        ResourceIds.lifeTimeVipDecoration
                    )
                } else {
                    resources.getStringFormattedFromResIds(
                        ResourceIds.vipDecoration
                    )
                }.orEmpty(),
                number = velocityNumber
            )
        }
    }

    /**
     * Emits [ListItem] created from VelocityHistory
     */
    private fun historyCard(): ListItem.SingleItem? {
        // The history row exists only when isCiamLoggedIn reports true; otherwise null goes into
        // the row group.
        return if (!loginManager.isCiamLoggedIn()) {
            null
        } else {
            ListItem.SingleItem(
                _id = "velocityHistory",
                title = resources.getStringFormatted(ResourceIds.velocityHistoryTitle)
            ).apply {
                // The cast succeeds because the field is created as MutableLiveData; setValue must
                // run on the main thread.
                callback = {
                    (historyClickEvent as MutableLiveData<Unit>).setValue(Unit)
                }
            }
        }
    }

    /**
     * Emits [ListItem] created from profileEntryRow
     */
    private fun profileEntryCard(): ListItem.SingleItem? {
        // hasVelocityNumber alone gates the row; the tier only selects which title resource is
        // shown.
        return if (!profileCard.hasVelocityNumber) {
            null
        } else {
            val tier = profileCard.findTierKind()
            ListItem.SingleItem(
                _id = "velocityProfile",
                title = resources.getStringFormatted(
                    if (tier == VelocityTier.VIP) ResourceIds.vipProfileTitle else
                        ResourceIds.velocityProfileTitle
                )
            ).apply {
                // The tier is read again at tap time instead of reusing the value from when the
                // row was built, so a tap reports the current tier.
                callback = {
                    (tierLiveData as MutableLiveData<VelocityTier>).setValue(profileCard.findTierKind())
                }
            }
        }
    }

    /**
     * Emits [ListItem] created from VelocityHistory, profileEntryRow and the claim missing points row.
     */
    private fun buildCardGroup(): SinglesList {
        val profileEntry = profileEntryCard()

        val history = historyCard()

        // Unlike the other two rows, the claim row has no precondition and is always built.
        val claimMissingPoints =
            ListItem.SingleItem(
                "claimMissingPoints",
                resources.getStringFormatted(ResourceIds.claimMissingPointsTitle)
            ).apply {
                callback = { (claimClickEvent as MutableLiveData<Unit>).setValue(Unit) }
            }

        return SinglesList(profileEntry, history, claimMissingPoints)
    }

    private fun pointsCard(): PointsAndCredits? {

        // A missing points balance drops the whole card, whereas a missing credits balance is
        // shown as "0".
        val pointsRaw: Long = profileStatus.pointsBalance ?: return null
        val pointsFormatted = pointsRaw.formatLong()
        // A balance that formats to an empty string also suppresses the card.
        val points = pointsFormatted.nullIfEmpty() ?: return null

        return PointsAndCredits(
            pointsText = points,
            creditsText = profileStatus.statusCreditsBalance?.formatInt() ?: "0"
        )
    }

    /**
     * Yields a tier card and, when the upgrade fields are complete, an upgrade card. It returns
     * null for VIP members or when the name, account number or card tier is missing, so it never
     * overlaps with vipAccountCard.
     */
    fun buildVelocityCards(): VelocityCards? {
        val userName = profileCard.fullName(true)
        val velocityNumber = profileCard.velocityNumber

        // The raw number must be non-null and its parsed form non-blank; the guard below checks
        // both.
        val velocityNum = velocityNumber?.let { UriParser.parseAccountNumber(it) }
        if (userName.isBlank() || velocityNumber == null ||
            velocityNum.isNullOrBlank() || profileCard.findTierKind() == null || profileCard.findTierKind() == VelocityTier.VIP
        ) {
            return null
        }

        val velocityCards = mutableListOf<VelocityCard.VelocityCardData>()
        // The card tier comes from status data, not from profileCard.findTierKind(), which is used only by
        // the guard above.
        val tier = profileStatus.tierKind
        // With no status tier, no tier card is added and only the upgrade card below can appear.
        if (tier != null) {
            // RED members are measured against the upgrade target using current balances. Every
            // other tier is measured against the maintain target using balances counted by the
            // expiry date.
            if (tier == VelocityTier.RED) {
                val statusCreditsNeededToUpgrade = profileStatus.statusCreditsNeededToUpgrade ?: 0
                val upgradeTier = profileStatus.upgradeTierKind
                val color = resources.resolveColor(VelocityTier.RED.colorRes)
                val statusReviewDate =
                    profileStatus.parseReviewDate()?.format(formatLocalizedDate(locale = auLocale))
                        .orEmpty()
                // Example: a target of 250 credits with 150 held gives statusCreditsNeeded 100 and
                // animateAmount 0.6. Nothing clamps the result, so a balance above the target
                // gives a negative count and a ratio above 1.
                velocityCards.add(
                    VelocityCard.VelocityCardData(
                        tier = tier,
                        upgradeTier = upgradeTier,
                        cardColor = color,
                        fullName = userName,
                        velocityNumber = velocityNum,
                        statusCreditsNeeded = (profileStatus.statusCreditsNeededToUpgrade
                            ?: 0) - (profileStatus.statusCreditsBalance ?: 0),
                        sectorsNeeded = (profileStatus.statusSectorsNeededToUpgrade
                            ?: 0) - (profileStatus.statusSectorsBalance ?: 0),
                        totalStatusCreditsNeeded = profileStatus.statusCreditsNeededToUpgrade.toString(),
                        actionText = resources.getStringFormatted(ResourceIds.prefix),
                        isUpgrade = false,
                        animatePlane = true,
                        animateAmount = if (statusCreditsNeededToUpgrade == 0) {
                            // A zero or missing target selects 0f instead of dividing by zero,
                            // which would give NaN or Infinity.
                            0f
                        } else {
                            (profileStatus.statusCreditsBalance ?: 0).toFloat() / statusCreditsNeededToUpgrade.toFloat()
                        },
                        byDate = statusReviewDate
                    ),
                )
            } else {
                // This local holds the maintain target. Example: a target of 600 with 450 credits
                // by expiry date leaves 150 needed and an animation fraction of 0.75.
                val statusCreditsNeededToUpgrade = profileStatus.statusCreditsNeededToMaintainTier ?: 0
                val color = resources.resolveColor(tier.colorRes)
                // Both branches format the review date with auLocale and fall back to an empty
                // string when no date is parsed.
                val statusReviewDate =
                    profileStatus.parseReviewDate()?.format(formatLocalizedDate(locale = auLocale))
                        .orEmpty()
                velocityCards.add(
                    VelocityCard.VelocityCardData(
                        tier = tier,
                        upgradeTier = null,
                        fullName = userName,
                        cardColor = color,
                        velocityNumber = velocityNum,
                        statusCreditsNeeded = (profileStatus.statusCreditsNeededToMaintainTier
                            ?: 0) - (profileStatus.statusCreditsBalanceByExpireDate ?: 0),
                        sectorsNeeded = (profileStatus.statusSectorsNeededToMaintainTier
                            ?: 0) - (profileStatus.statusSectorsBalanceByExpireDate ?: 0),
                        totalStatusCreditsNeeded = profileStatus.statusCreditsNeededToMaintainTier.toString(),
                        actionText = resources.getStringFormatted(ResourceIds.maintainTierSuffix),
                        isUpgrade = false,
                        animatePlane = true,
                        animateAmount = if (statusCreditsNeededToUpgrade == 0) {
                            0f
                        } else {
                            (profileStatus.statusCreditsBalanceByExpireDate ?: 0).toFloat() / statusCreditsNeededToUpgrade.toFloat()
                        },
                        byDate = statusReviewDate
                    ),
                )
            }
        }

        // The upgrade card needs all four upgrade-related status values; if any is null, only the
        // tier card, if one was added, is returned.
        val upgradeTier = profileStatus.upgradeTierKind
        if (upgradeTier != null &&
            profileStatus.statusCreditsBalance != null &&
            profileStatus.statusSectorsBalance != null &&
            profileStatus.statusCreditsNeededToUpgrade != null &&
            profileStatus.statusSectorsNeededToUpgrade != null
        ) {
            val statusCreditsNeededToUpgrade = profileStatus.statusCreditsNeededToUpgrade ?: 0
            val color = resources.resolveColor(upgradeTier.colorRes)
            // The first tierUpgradeData entry, when present, supplies the credits still needed,
            // with 0 if its creditToUpgrade is null. Otherwise the value is derived; for example,
            // a target of 500 minus a balance of 320 gives 180.
            val creditsToUpgrade = if (tierUpgrade.tierUpgrade?.tierUpgradeData?.firstOrNull() != null) {
                tierUpgrade.tierUpgrade?.tierUpgradeData!!.first()?.creditToUpgrade ?: 0
            } else {
                (profileStatus.statusCreditsNeededToUpgrade ?: 0) - (profileStatus.statusCreditsBalance ?: 0)
            }
            // A RED member with complete upgrade data gets two cards. animatePlane is true here
            // only when no tier card was added, so exactly one card animates the plane whenever
            // any card exists.
            velocityCards.add(
                VelocityCard.VelocityCardData(
                    tier = tier,
                    upgradeTier = upgradeTier,
                    cardColor = color,
                    fullName = userName,
                    velocityNumber = velocityNum,
                    statusCreditsNeeded = creditsToUpgrade,
                    sectorsNeeded = (profileStatus.statusSectorsNeededToUpgrade
                        ?: 0) - (profileStatus.statusSectorsBalance ?: 0),
                    totalStatusCreditsNeeded = statusCreditsNeededToUpgrade.toString(),
                    actionText = resources.getStringFormatted(ResourceIds.prefix),
                    isUpgrade = true,
                    animatePlane = velocityCards.isEmpty(),
                    animateAmount = if (statusCreditsNeededToUpgrade == 0) {
                        0f
                    } else {
                        (profileStatus.statusCreditsBalance ?: 0).toFloat() / statusCreditsNeededToUpgrade.toFloat()
                    },
                    byDate = tierUpgrade.tierUpgrade?.tierUpgradeData?.firstOrNull()?.activityDate?.let {
                        // LocalDate.parse expects an ISO-8601 local date and throws
                        // DateTimeParseException otherwise. Without an entry or activity date, the
                        // review date is used, and failing that an empty string.
                        LocalDate.parse(it).format(formatLocalizedDate(locale = auLocale))
                    } ?: profileStatus.parseReviewDate()?.format(formatLocalizedDate(locale = auLocale)).orEmpty()
                )
            )
        }

        // The list can be empty when the status tier is null and the upgrade fields are
        // incomplete.
        return VelocityCards(
            data = velocityCards,
        )
    }

    /**
     * Returns the value fixed in init.
     */
    fun getAccountType(): TrackingScreen = accountType

}
