/*
 * Turns the stored profile card into an Item for display. Whenever the card's state subject emits
 * and the card has a velocity number, the card is read again and mapped into a formatted name,
 * dates, tier title, colour, logos and an Aztec barcode. The result reaches observers through
 * LiveData. Each private helper derives one Item field from the card and the resources, and the
 * tier helpers read the injected card directly.
 */
package com.raltevo.android.vhbuildertools.id

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.bitMatrixToString
import com.raltevo.android.vhbuildertools.bindings.auLocale
import com.raltevo.android.vhbuildertools.bindings.formatLocalizedDate
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedOrNull
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.strings.formatTitle
import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.CardPreferences
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tiers.AccountType
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.time.LocalDate

class ProfileCardViewModel(
    private val resources: Resources,
    private val profileCard: CardPreferences,
    private val featureToggleService: FeatureToggleService
) : ViewModel() {

    // Each accepted emission rebuilds the item from the injected card.
    val items: LiveData<Item> = profileCard.stateSubject
        .filter(::isActive)
        .map { toCardItem(profileCard) }
        .observableToFlowableBuffered()
        .toLiveData()

    /**
     * Emissions for a card without a velocity number are dropped, so observers keep the last item
     * they received.
     */
    private fun isActive(card: CardPreferences) = card.hasVelocityNumber

    /**
     * Picks which localized date strings to join based on the tier. For example, SILVER gives the
     * expiry, review and lounge dates joined by the separator, while RED shows only the lounge
     * date. An unknown or missing tier yields an empty string.
     */
    private fun formatCardDates(card: CardPreferences): String {
        val separator = resources.getStringFormatted(IdIds.cardDateSeparator)
        val expiryDate = formatDate(IdIds.cardExpiryDate, card.parseCardExpiry())
        val reviewDate = formatDate(IdIds.cardReviewDate, card.parseReviewDate())
        val loungeDate = formatDate(IdIds.loungeExpiryDate, card.parseLoungeExpiry())
        // The lifetime label is filled from the card expiry date, the same date the expiry label
        // uses.
        val lifetimeDate = formatDate(IdIds.lifetimeMemberDate, card.parseCardExpiry())

        return when (card.findTierKind()) {
            VelocityTier.RED -> loungeDate
            VelocityTier.SILVER -> "$expiryDate$separator$reviewDate$separator$loungeDate"
            VelocityTier.GOLD, VelocityTier.PLATINUM -> "$expiryDate$separator$reviewDate"
            // Only lifetime VIP accounts replace the expiry and review pair with the single
            // lifetime line.
            VelocityTier.VIP -> if (card.findSubtierKind() == AccountType.LIFETIME) {
                lifetimeDate
            } else {
                "$expiryDate$separator$reviewDate"
            }
            else -> ""
        }
    }

    private fun toCardItem(card: CardPreferences): Item {
        // With no barcode value there is no matrix, so the barcode text is empty and both counts
        // fall back to zero.
        val barcode = card.barcode?.let {
            // A width and height of 0 let the writer return the matrix at its natural size, and
            // the column and row counts below are read from that matrix.
            MultiFormatWriter()
                .encode(it, BarcodeFormat.AZTEC, 0, 0)
        }

        // tierType falls back to RED when no tier is found, while tierColor falls back to the
        // default tier colour resource.
        return Item(
            memberId = card.velocityNumber?.let(UriParser::parseAccountNumber).orEmpty(),
            givenName = formatGivenName(card),
            cardDates = formatCardDates(card),
            tierType = card.findTierKind() ?: VelocityTier.RED,
            tierTitle = formatTierTitle(),
            tierColor = resources.resolveColor(card.findTierKind()?.colorRes, ColorIds.defaultTierColor),
            tierLogos = getTierLogos(),
            showBackgroundImage = isVip(),
            barcodeText = barcode?.bitMatrixToString().orEmpty(),
            barcodeColumnCount = barcode?.width ?: 0,
            barcodeRowCount = barcode?.height ?: 0
        )
    }

    /**
     * A stored name on card is used after trimming, even if trimming leaves it empty. Only a null
     * name falls back to the full name with title, and either result is then title-cased.
     */
    private fun formatGivenName(card: CardPreferences): String {
        return (card.nameOnCard
            ?.trim()
            ?: card.fullName(withTitle = true))
            .toTitleCase()
    }

    private fun formatDate(
        @StringRes stringRes: Int,
        date: LocalDate?
    ): String {
        // The date is formatted with the Australian locale before it goes into the string
        // resource, and a null result becomes an empty string.
        return resources.getStringFormattedOrNull(
            stringRes,
            date?.format(formatLocalizedDate(locale = auLocale))
        ).orEmpty()
    }

    private fun isVip() = profileCard.findTierKind() == VelocityTier.VIP

    /**
     * VIP logos take precedence over the brand refresh toggle, which only chooses between the
     * refreshed and default logos for other tiers.
     */
    private fun getTierLogos(): Int {
        return when {
            isVip() -> ResourceIds.vipTierLogos
            featureToggleService.isEnabled(FeatureToggle.VELOCITY_BRAND_REFRESH.toggleKey) ->
                ResourceIds.refreshedTierLogos
            else -> ResourceIds.defaultTierLogos
        }
    }

    /**
     * VIP uses a fixed title string, while other tiers look up the tier's string resource and pass
     * the possibly null result to formatTitle.
     */
    private fun formatTierTitle(): String {
        return when {
            isVip() -> resources.getStringFormatted(IdIds.vipTierTitle)
            else -> resources.getStringFormattedOrNull(profileCard.findTierKind()?.stringRes)
                .formatTitle()
        }
    }
}
