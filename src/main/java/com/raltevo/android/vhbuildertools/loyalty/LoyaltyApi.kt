/*
 * Declares a Retrofit interface with four GET endpoints for a loyalty service, plus the
 * Gson-mapped model classes nested inside it that describe their JSON bodies. Each endpoint
 * returns a Single typed to a root model: ProfileV2, TransactionsResponse, CardData or
 * TierUpgradeV2. Those roots reach the other nested classes through their fields. Every
 * constructor parameter has a default, so Kotlin also emits a no-arg constructor. Gson can use it,
 * which means an absent JSON key leaves that default in place, usually null.
 */
package com.raltevo.android.vhbuildertools.loyalty

import io.reactivex.Single as z
import com.google.gson.annotations.SerializedName as c
import java.time.LocalDate
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation. Paths without a leading slash are resolved relative to the
 * base URL's path.
 */
interface LoyaltyApi {

    /**
     * Retrofit leaves the include parameter off the URL when queryString is null, so a null value
     * requests the profile without it.
     */
    @GET("loyalty/v2/experience/members/me")
    fun getMemberProfile(@Query("include") queryString: String?): z<ProfileV2>

    /**
     * With the leading slash, Retrofit resolves this path from the host root and drops any path
     * segments of the base URL, unlike the other three endpoints. Retrofit rejects a null map, or
     * a null value inside it, with an IllegalArgumentException when it builds the request, so
     * callers must pass non-null entries.
     */
    @GET("/loyalty/v2/experience/activities/me")
    fun getActivities(@QueryMap options: Map<String, String?>?): z<TransactionsResponse>

    @GET("loyalty/v2/digital-cards")
    fun getDigitalCards(): z<CardData>

    @GET("loyalty/v2/activities/tier-upgrade")
    fun getTierUpgrade(): z<TierUpgradeV2>

    /**
     * Properties are var, so callers can change them after parsing. The JSON key reviewDate lands
     * in reviewDateText as unparsed text. Points use Long while credit and sector counts use Int.
     */
    class TierStatus(
        @c("velocityMembershipId") var velocityMembershipId: String? = null,
        @c("accountStatusCode") var accountStatusCode: String? = null,
        @c("currentPointsBalance") var currentPointsBalance: Long? = null,
        @c("tier") var tier: String? = null,
        @c("subtier") var subtier: String? = null,
        @c("downgradeTier") var downgradeTier: String? = null,
        @c("statusCreditsBalance") var statusCreditsBalance: Int? = null,
        @c("statusCreditsBalanceByExpireDate") var statusCreditsBalanceByExpireDate: Int? = null,
        @c("statusCreditsNeededToMaintainTier") var statusCreditsNeededToMaintainTier: Int? = null,
        @c("statusSectorsBalance") var statusSectorsBalance: Int? = null,
        @c("statusSectorsBalanceByExpireDate") var statusSectorsBalanceByExpireDate: Int? = null,
        @c("statusSectorsNeededToMaintainTier") var statusSectorsNeededToMaintainTier: Int? = null,
        @c("upgradeTier") var upgradeTier: String? = null,
        @c("statusCreditsNeededToUpgrade") var statusCreditsNeededToUpgrade: Int? = null,
        @c("statusSectorsNeededToUpgrade") var statusSectorsNeededToUpgrade: Int? = null,
        @c("reviewDate") var reviewDateText: String? = null
    )

    /**
     * Both the list and each of its elements may be null, so callers must handle a missing list
     * and null entries.
     */
    class TransactionHistory(
        @c("membershipId") val membershipId: String? = null,
        @c("transactionHistory") val transactionHistory: List<Transaction?>? = null
    )

    /**
     * Base and bonus points arrive as separate nullable counts, and no total is computed here.
     */
    class Transaction(
        @c("description") var description: String? = null,
        @c("activityDate") var activityDate: String? = null,
        @c("basePoints") var basePoints: Int? = null,
        @c("bonusPoints") var bonusPoints: Int? = null,
        @c("statusCredits") var statusCredits: Int? = null
    )

    class ProfileInformation(
        @c("pointsBalance") val pointsBalance: Long? = null,
        @c("status") val status: String? = null,
        @c("tierLevel") val tierLevel: String? = null,
        @c("memberSince") val memberSince: String? = null
    )

    /**
     * Equality compares the lists element by element. ContactTelephone and Address are plain
     * classes, so their elements match only when they are the same instance. Two parses with equal
     * content are therefore unequal whenever either of those lists holds a non-null element.
     */
    data class MemberInformation(
        @c("person") val person: Person? = null,
        @c("contactEmail") val contactEmail: List<ContactEmail?>? = null,
        @c("contactTelephone") val contactTelephone: List<ContactTelephone?>? = null,
        @c("address") val address: List<Address?>? = null
    )

    /**
     * ProfileInformation is a plain class, so equality of two Profile objects also needs the same
     * profileInformation instance, or null in both.
     */
    data class Profile(
        @c("loyaltyMembershipID") val loyaltyMembershipID: String? = null,
        @c("memberInformation") val memberInformation: MemberInformation? = null,
        @c("profileInformation") val profileInformation: ProfileInformation? = null
    )

    /**
     * Holds a top-level count next to the paging block in page. The nested PageData has its own
     * separate count.
     */
    data class MetaData(
        @c("count") val count: Int? = null,
        @c("page") val page: PageData? = null
    )

    data class PageData(
        @c("offset") val offset: Int? = null,
        @c("count") val count: Int? = null,
        @c("limit") val limit: Int? = null
    )

    /**
     * Unlike the other fields in this file, history is non-null with an empty ArrayList default.
     * When the key is absent, the no-arg constructor keeps that empty list, so callers can iterate
     * it without a null check.
     */
    data class TransactionsData(
        @c("history") val history: ArrayList<History?> = ArrayList()
    )

    data class Summary(
        @c("code") val code: String? = null,
        @c("earned") val earned: Int? = null,
        @c("redeemed") val redeemed: Int? = null,
        @c("expired") val expired: Int? = null
    )

    /**
     * The base subtotal, bonus subtotal and awardPoints are three independent fields. Nothing here
     * checks that they add up.
     */
    data class Points(
        @c("postedDate") val postedDate: String? = null,
        @c("awardPointsBaseSubTotal") val awardPointsBaseSubTotal: Int? = null,
        @c("awardPointsBonusSubTotal") val awardPointsBonusSubTotal: Int? = null,
        @c("awardPoints") val awardPoints: Int? = null,
        @c("statusCredits") val statusCredits: Int? = null,
        @c("eligibleSectors") val eligibleSectors: Int? = null
    )

    data class Partner(
        @c("category") val category: String? = null,
        @c("name") val name: String? = null,
        @c("commonName") val commonName: String? = null,
        @c("code") val code: String? = null
    )

    /**
     * activityDate stays a String. The parsed form is derived on demand through parsedDate.
     */
    data class History(
        @c("id") val id: String? = null,
        @c("activityDate") val activityDate: String? = null,
        @c("activityType") val activityType: String? = null,
        @c("activitySubType") val activitySubType: String? = null,
        @c("description") val description: String? = null,
        @c("points") val points: Points? = null,
        @c("partner") val partner: Partner? = null
    ) {
        // Null when the activity date is missing or cannot be parsed.
        val parsedDate: LocalDate?
            get() = try {
                // Parsing runs again on every access and nothing is cached. LocalDate.parse
                // accepts only the ISO year-month-day form, so text that carries a time part or a
                // zone throws and yields null.
                LocalDate.parse(activityDate)
            } catch (e: Exception) {
                // Catching Exception also covers the exception LocalDate.parse throws for a null
                // activityDate.
                null
            }
    }

    /**
     * This is the envelope for the activities endpoint. The entries come in data.history, paging
     * in metaData and the totals in included.summary. Any of the three may be null.
     */
    class TransactionsResponse(
        @c("data") val data: TransactionsData? = null,
        @c("metaData") val metaData: MetaData? = null,
        @c("included") val included: IncludedTransactionData? = null
    )

    data class IncludedTransactionData(
        @c("summary") val summary: Summary? = null
    )

    /**
     * The JSON key givenname is all lower case and maps to givenName. Gson matches key names
     * exactly, so a key spelled givenName would be ignored.
     */
    data class Person(
        @c("surname") val surname: String? = null,
        @c("givenname") val givenName: String? = null,
        @c("preferredName") val preferredName: String? = null,
        @c("title") val title: String? = null
    )

    data class ContactEmail(
        @c("type") val type: String? = null,
        @c("value") val value: String? = null
    )

    /**
     * The JSON key unparsedTelephoneNumber fills telephoneNumber, which keeps the raw text with no
     * formatting applied.
     */
    class ContactTelephone(
        @c("type") val type: String? = null,
        @c("unparsedTelephoneNumber") val telephoneNumber: String? = null
    )

    class Address(
        @c("addressType") val addressType: String? = null,
        @c("addressLine") val addressLine: List<String?>? = null,
        @c("cityName") val cityName: String? = null,
        @c("postalCode") val postalCode: String? = null,
        @c("stateProv") val stateProv: String? = null,
        @c("country") val country: String? = null
    )

    /**
     * The JSON key data is mapped to profileSummary, and included holds the contact details.
     */
    data class ProfileV2(
        @c("data") val profileSummary: ProfileSummary? = null,
        @c("included") val included: IncludedData? = null
    )

    data class TierUpgradeData(
        @c("activityDate") val activityDate: String? = null,
        @c("creditBalance") val creditBalance: Int? = null,
        @c("creditToUpgrade") val creditToUpgrade: Int? = null
    )

    /**
     * The JSON key data holds an array. Both the list and each of its elements may be null.
     */
    data class TierUpgradeV2(
        @c("data") var tierUpgradeData: List<TierUpgradeData?>? = null
    )

    data class ProfileSummary(
        @c("member") val member: Member? = null,
        @c("account") val account: Account? = null,
        @c("tiers") val tiers: Tiers? = null
    )

    data class IncludedData(
        @c("contact") val contact: Contact? = null
    )

    data class Member(
        @c("loyaltyMembershipID") val loyaltyMembershipID: String? = null,
        @c("title") val title: String? = null,
        @c("firstName") val firstName: String? = null,
        @c("preferredFirstName") val preferredFirstName: String? = null,
        @c("lastName") val lastName: String? = null,
        @c("initials") val initials: String? = null,
        @c("emailAddress") val emailAddress: String? = null,
        @c("dateOfBirth") val dateOfBirth: String? = null
    )

    /**
     * The points balance is a Long here, while the credit and sector balances are Int.
     */
    data class Account(
        @c("currentPointsBalance") val currentPointsBalance: Long? = null,
        @c("nearingExpiryDate") val nearingExpiryDate: Boolean? = null,
        @c("statusCreditsBalance") val statusCreditsBalance: Int? = null,
        @c("eligibleSectorsBalance") val eligibleSectorsBalance: Int? = null,
        @c("accountStatusCode") val accountStatusCode: String? = null,
        @c("joinDate") val joinDate: String? = null
    )

    data class Tiers(
        @c("mainTierInfo") val mainTierInfo: MainTierInfo? = null,
        @c("periodicTierInfo") val periodicTierInfo: PeriodicTierInfo? = null
    )

    data class MainTierInfo(
        @c("tierLevel") val tierLevel: String? = null,
        @c("tierType") val tierType: String? = null,
        @c("category") val category: String? = null,
        @c("label") val label: String? = null,
        @c("validityStartDate") val validityStartDate: String? = null,
        @c("validityEndDate") val validityEndDate: String? = null
    )

    /**
     * underReview is the one Boolean with a non-null default. An absent key gives false, while the
     * nullable counts and dates stay null.
     */
    data class PeriodicTierInfo(
        @c("tierLevel") val tierLevel: String? = null,
        @c("tierType") val tierType: String? = null,
        @c("label") val label: String? = null,
        @c("qualificationPeriodStartDate") val qualificationPeriodStartDate: String? = null,
        @c("qualificationPeriodEndDate") val qualificationPeriodEndDate: String? = null,
        @c("underReview") val underReview: Boolean? = false,
        @c("qualificationPeriodStatusCreditsBalance") val qualificationPeriodStatusCreditsBalance: Int? = null,
        @c("qualificationPeriodEligibleSectorsBalance") val qualificationPeriodEligibleSectorsBalance: Int? = null,
        @c("upgradeTierInfo") val upgradeTierInfo: UpgradeTierInfo? = null,
        @c("downgradeTierInfo") val downgradeTierInfo: DowngradeTierInfo? = null
    )

    /**
     * Shares its field layout with DowngradeTierInfo. They are separate types, so a value of one
     * cannot be passed where the other is expected.
     */
    data class UpgradeTierInfo(
        @c("tierLevel") val tierLevel: String? = null,
        @c("creditsLeft") val creditsLeft: Int? = null,
        @c("sectorsLeft") val sectorsLeft: Int? = null,
        @c("creditsRequired") val creditsRequired: Int? = null,
        @c("sectorsRequired") val sectorsRequired: Int? = null
    )

    data class DowngradeTierInfo(
        @c("tierLevel") val tierLevel: String? = null,
        @c("creditsLeft") val creditsLeft: Int? = null,
        @c("sectorsLeft") val sectorsLeft: Int? = null,
        @c("creditsRequired") val creditsRequired: Int? = null,
        @c("sectorsRequired") val sectorsRequired: Int? = null
    )

    data class Contact(
        @c("address") val address: List<AddressV2?>? = null,
        @c("phone") val phone: List<PhoneV2?>? = null
    )

    data class AddressV2(
        @c("addressLines") val addressLines: List<String?>? = null,
        @c("city") val city: String? = null,
        @c("postCode") val postCode: String? = null,
        @c("state") val state: String? = null,
        @c("country") val country: String? = null
    )

    data class PhoneV2(
        @c("number") val number: String? = null,
        @c("countryCode") val countryCode: String? = null,
        @c("deviceType") val deviceType: String? = null
    )

    /**
     * The JSON key data is mapped to cardSummary. A body without that key leaves cardSummary null.
     */
    class CardData(
        @c("data") val cardSummary: CardSummary? = null
    )

    /**
     * pointsBalance is a String here, unlike the numeric balances in Account and
     * ProfileInformation. Callers must parse it before doing any arithmetic. The QR code is also
     * kept as a string.
     */
    data class CardSummary(
        @c("membershipId") val membershipId: String? = null,
        @c("title") val title: String? = null,
        @c("firstName") val firstName: String? = null,
        @c("lastName") val lastName: String? = null,
        @c("nameOnCard") val nameOnCard: String? = null,
        @c("tierLevel") val tierLevel: String? = null,
        @c("tierType") val tierType: String? = null,
        @c("tierLabel") val tierLabel: String? = null,
        @c("cardExpiryDate") val cardExpiryDate: String? = null,
        @c("reviewDate") val reviewDate: String? = null,
        @c("loungeMembershipExpiryDate") val loungeMembershipExpiryDate: String? = null,
        @c("qrCode") val qrCode: String? = null,
        @c("pointsBalance") val pointsBalance: String? = null
    )

    /**
     * The JSON keys loungeMembershipExpiry and velocityMembershipId fill loungeExpiry and
     * velocityMembershipId. Each date is kept as unparsed text.
     */
    class CardInfo(
        @c("velocityMembershipId") val velocityMembershipId: String? = null,
        @c("title") val title: String? = null,
        @c("firstName") val firstName: String? = null,
        @c("lastName") val lastName: String? = null,
        @c("nameOnCard") val nameOnCard: String? = null,
        @c("tier") val tier: String? = null,
        @c("subtier") val subtier: String? = null,
        @c("cardExpiry") val cardExpiry: String? = null,
        @c("reviewDate") val reviewDate: String? = null,
        @c("loungeMembershipExpiry") val loungeExpiry: String? = null,
        @c("barcode") val barcode: String? = null
    )
}
