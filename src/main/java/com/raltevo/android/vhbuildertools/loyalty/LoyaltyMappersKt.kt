/*
 * Copies loyalty API responses into the mutable profile-store preference objects. Each apply
 * function writes into the object it is passed and returns that same object, so callers can keep
 * either reference. Fields are assigned unconditionally, so a missing link in a nullable chain
 * writes null over any earlier value. Address and phone lists are converted through
 * toTransactionItem and toLineItem.
 */
package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences

fun LoyaltyApi.ProfileV2.applySummary(summary: ProfilePreferences.MemberPreferences) = summary.apply {
    velocityNumber = profileSummary?.member?.loyaltyMembershipID
    title = profileSummary?.member?.title
    givenName = profileSummary?.member?.firstName
    surname = profileSummary?.member?.lastName
    preferredName = profileSummary?.member?.preferredFirstName
    initials = profileSummary?.member?.initials
    tierText = profileSummary?.tiers?.mainTierInfo?.tierLevel
    status = profileSummary?.account?.accountStatusCode
    memberSince = profileSummary?.account?.joinDate
    pointsBalance = profileSummary?.account?.currentPointsBalance
    // This is always a one-element list tagged "H", even when emailAddress is null, so it is never
    // empty.
    contactEmail = listOf(ProfilePreferences.MemberPreferences.ContactEmail("H", profileSummary?.member?.emailAddress))
    // The list is null when included, contact or phone is null; otherwise null entries are dropped
    // before mapping, so [p1, null] gives one item.
    contactTelephone = included?.contact?.phone?.filterNotNull()?.map { it.toLineItem() }
    address = included?.contact?.address?.filterNotNull()?.map { it.toTransactionItem() }
}

/**
 * Maps one API address: null address lines are dropped while a null list stays null, and
 * addressType is not taken from the source.
 */
fun LoyaltyApi.AddressV2.toTransactionItem() = ProfilePreferences.MemberPreferences.Address(
    addressType = "",
    addressLine = addressLines?.filterNotNull(),
    cityName = city,
    postalCode = postCode,
    country = country,
    stateProv = state
)

/**
 * telephoneNumber is countryCode followed directly by number, with no separator added.
 */
fun LoyaltyApi.PhoneV2.toLineItem() = ProfilePreferences.MemberPreferences.ContactTelephone(type = deviceType, telephoneNumber = countryCode + number)

fun LoyaltyApi.ProfileV2.applyStatusDetails(status: ProfilePreferences.StatusPreferences) = status.apply {
    velocityNumber = profileSummary?.member?.loyaltyMembershipID
    // The this. prefix is needed because the status parameter shadows the receiver's property
    // inside apply.
    this.status = profileSummary?.account?.accountStatusCode
    pointsBalance = profileSummary?.account?.currentPointsBalance
    tierText = profileSummary?.tiers?.mainTierInfo?.tierLevel
    subtierText = profileSummary?.tiers?.mainTierInfo?.tierType
    statusSectorsBalance = profileSummary?.account?.eligibleSectorsBalance
    statusCreditsBalance = profileSummary?.account?.statusCreditsBalance
    // Upgrade fields read upgradeTierInfo and maintain-tier fields read downgradeTierInfo, both
    // under periodicTierInfo.
    upgradeTierText = profileSummary?.tiers?.periodicTierInfo?.upgradeTierInfo?.tierLevel
    statusCreditsNeededToUpgrade = profileSummary?.tiers?.periodicTierInfo?.upgradeTierInfo?.creditsRequired
    statusSectorsNeededToUpgrade = profileSummary?.tiers?.periodicTierInfo?.upgradeTierInfo?.sectorsRequired
    reviewDateText = profileSummary?.tiers?.periodicTierInfo?.qualificationPeriodEndDate
    downgradeTierText = profileSummary?.tiers?.periodicTierInfo?.downgradeTierInfo?.tierLevel
    statusCreditsBalanceByExpireDate = profileSummary?.tiers?.periodicTierInfo?.qualificationPeriodStatusCreditsBalance
    statusCreditsNeededToMaintainTier = profileSummary?.tiers?.periodicTierInfo?.downgradeTierInfo?.creditsRequired
    statusSectorsBalanceByExpireDate = profileSummary?.tiers?.periodicTierInfo?.qualificationPeriodEligibleSectorsBalance
    statusSectorsNeededToMaintainTier = profileSummary?.tiers?.periodicTierInfo?.downgradeTierInfo?.sectorsRequired
}

fun LoyaltyApi.TierUpgradeV2.applyTierUpgrade(tierUpgrade: ProfilePreferences.TierUpgradePreferences) = tierUpgrade.apply {
    // this@applyTierUpgrade passes the API object rather than the preferences receiver that apply
    // makes this.
    setTierUpgrade(this@applyTierUpgrade)
}

/**
 * If cardSummary is null, every card field is set to null.
 */
fun LoyaltyApi.CardData.applyCardDetails(card: ProfilePreferences.CardPreferences) = card.apply {
    velocityNumber = cardSummary?.membershipId
    title = cardSummary?.title
    givenName = cardSummary?.firstName
    surname = cardSummary?.lastName
    nameOnCard = cardSummary?.nameOnCard
    tierText = cardSummary?.tierLevel
    subtierText = cardSummary?.tierType
    cardExpiryText = cardSummary?.cardExpiryDate
    reviewDateText = cardSummary?.reviewDate
    loungeExpiryText = cardSummary?.loungeMembershipExpiryDate
    barcode = cardSummary?.qrCode
}
