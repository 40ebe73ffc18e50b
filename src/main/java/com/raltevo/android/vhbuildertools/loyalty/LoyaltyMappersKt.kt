package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences

/**
 * Every field is overwritten, including with null, when the matching part of the response is
 * absent.
 */
fun LoyaltyApi.ProfileV2.applySummary(summary: ProfilePreferences.MemberPreferences) = summary.apply {
    setVelocityNumber(included?.account?.loyaltyMembershipID)
    setTitle(included?.account?.title)
    setGivenName(included?.account?.firstName)
    setSurname(included?.account?.lastName)
    setPreferredName(included?.account?.preferredFirstName)
    setInitials(included?.account?.initials)
    setTier(included?.tiers?.mainTierInfo?.tierLevel)
    setStatus(included?.member?.accountStatusCode)
    setMemberSince(included?.member?.joinDate)
    setPointsBalance(included?.member?.currentPointsBalance)
    // Always stores exactly one email entry tagged "H", even when the address itself is null.
    setContactEmail(listOf(ProfilePreferences.MemberPreferences.ContactEmail("H", included?.account?.emailAddress)))
    // A null phone or address list is stored as null, not as an empty list.
    setContactTelephone(profileSummary?.contact?.phone?.map { it.toLineItem() })
    setAddress(profileSummary?.contact?.address?.map { it.toTransactionItem() })
}

/**
 * The type code is always empty because the address response carries none.
 */
fun LoyaltyApi.AddressV2.toTransactionItem() = ProfilePreferences.MemberPreferences.Address(
    typeCode = "",
    addressLines = addressLines,
    city = city,
    postcode = postCode,
    country = country,
    state = state
)

/**
 * Country code and number are joined with no separator, e.g. "61" and "400000000" give
 * "61400000000"; string concatenation turns a null part into "null".
 */
fun LoyaltyApi.PhoneV2.toLineItem() = ProfilePreferences.MemberPreferences.ContactTelephone(typeCode = deviceType, phoneNumber = countryCode + number)

/**
 * Upgrade figures come from upgradeTierInfo and maintain figures from downgradeTierInfo; swapping
 * them would mix up the two targets.
 */
fun LoyaltyApi.ProfileV2.applyStatusDetails(status: ProfilePreferences.StatusPreferences) = status.apply {
    setVelocityNumber(included?.account?.loyaltyMembershipID)
    setStatus(included?.member?.accountStatusCode)
    setPointsBalance(included?.member?.currentPointsBalance)
    setTier(included?.tiers?.mainTierInfo?.tierLevel)
    setSubtier(included?.tiers?.mainTierInfo?.tierType)
    setStatusSectorsBalance(included?.member?.eligibleSectorsBalance)
    setStatusCreditsBalance(included?.member?.statusCreditsBalance)
    setUpgradeTier(included?.tiers?.periodicTierInfo?.upgradeTierInfo?.tierLevel)
    setStatusCreditsNeededToUpgrade(included?.tiers?.periodicTierInfo?.upgradeTierInfo?.creditsRequired)
    setStatusSectorsNeededToUpgrade(included?.tiers?.periodicTierInfo?.upgradeTierInfo?.sectorsRequired)
    setReviewDate(included?.tiers?.periodicTierInfo?.qualificationPeriodEndDate)
    setDowngradeTier(included?.tiers?.periodicTierInfo?.downgradeTierInfo?.tierLevel)
    setStatusCreditsBalanceByExpireDate(included?.tiers?.periodicTierInfo?.qualificationPeriodStatusCreditsBalance)
    setStatusCreditsNeededToMaintainTier(included?.tiers?.periodicTierInfo?.downgradeTierInfo?.creditsRequired)
    setStatusSectorsBalanceByExpireDate(included?.tiers?.periodicTierInfo?.qualificationPeriodEligibleSectorsBalance)
    setStatusSectorsNeededToMaintainTier(included?.tiers?.periodicTierInfo?.downgradeTierInfo?.sectorsRequired)
}

fun LoyaltyApi.TierUpgradeV2.applyTierUpgrade(tierUpgrade: ProfilePreferences.TierUpgradePreferences) = tierUpgrade.apply {
    // Stores the whole response object as is, rather than copying individual fields.
    setTierUpgrade(this@applyTierUpgrade)
}

/**
 * The barcode is taken from the QR code field.
 */
fun LoyaltyApi.CardData.applyCardDetails(card: ProfilePreferences.CardPreferences) = card.apply {
    setVelocityNumber(data?.membershipId)
    setTitle(data?.title)
    setGivenName(data?.firstName)
    setSurname(data?.lastName)
    setNameOnCard(data?.nameOnCard)
    setTier(data?.tierLevel)
    setSubtier(data?.tierType)
    setCardExpiry(data?.cardExpiryDate)
    setReviewDate(data?.reviewDate)
    setLoungeExpiry(data?.loungeMembershipExpiryDate)
    setBarcode(data?.qrCode)
}
