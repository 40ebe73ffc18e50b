/*
 * Wraps the member id one level down, so readers take result.account.membershipId; both classes
 * are data classes with value equality.
 */
package com.raltevo.android.vhbuildertools.loyalty

/**
 * Body of LoyaltyApi.registerMember (lite sign-up): the new member's account, whose membershipId the
 * MSL entry form sends with the passenger's campaign entry.
 */
data class LookupResult(val account: Account) {
    data class Account(val membershipId: String)
}
