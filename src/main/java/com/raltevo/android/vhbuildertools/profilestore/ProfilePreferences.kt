/*
 * Keeps a member's loyalty profile in five separate SharedPreferences files, one per subclass of a
 * sealed base, with each property delegated to a typed preference binding under a fixed key. The
 * base opens the named file and offers clearAction, which wipes every key and then calls publish.
 * Four subclasses hold a BehaviorSubject seeded with the instance itself, so a subscriber gets
 * that object at once and again on each publish. In this code publish is called only after a
 * clear, so callers that write properties must call publish themselves for observers to hear of
 * it. Two subclasses store a whole API response as one Gson JSON string.
 */
package com.raltevo.android.vhbuildertools.profilestore

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.raltevo.android.vhbuildertools.bindings.intPreference
import com.raltevo.android.vhbuildertools.bindings.listPreference
import com.raltevo.android.vhbuildertools.bindings.longPreference
import com.raltevo.android.vhbuildertools.bindings.stringPreference
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi
import com.raltevo.android.vhbuildertools.naming.Named
import io.reactivex.Completable
import com.google.gson.annotations.SerializedName
import io.reactivex.subjects.BehaviorSubject
import com.raltevo.android.vhbuildertools.tiers.AccountType
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDate

sealed class ProfilePreferences(
    context: Context,
    prefsName: String
) {

    /**
     * Mode 0 is Context.MODE_PRIVATE; each subclass passes its own file name, so repeated key
     * names such as "velocityNumber" or "tier" never collide across stores.
     */
    protected val preferences: SharedPreferences = context.getSharedPreferences(prefsName, 0)

    /**
     * Deferred: nothing is cleared until the Completable is subscribed, and every further
     * subscription clears and publishes again.
     */
    val clearAction: Completable = Completable
        .fromAction(::clearPreferences)

    /**
     * Clearing comes before publish so that subscribers receive the instance only after its keys
     * are gone.
     */
    private fun clearPreferences() {
        preferences.edit { clear() }
        publish()
    }

    /**
     * Subclasses push themselves to their subject here; TransactionHistoryPreferences has no
     * subject and does nothing.
     */
    abstract fun publish()

    class MemberPreferences(context: Context) : ProfilePreferences(context, "ProfileMemberPreferences"), Named {

        // Seeded with this instance, so subscribers get it immediately; every emission is this
        // same object, never a copy.
        private val subject = BehaviorSubject.createDefault(this)

        var velocityNumber by preferences.stringPreference("velocityNumber")
        override var title by preferences.stringPreference("title")
        var surname by preferences.stringPreference("surname")
        var givenName by preferences.stringPreference("givenName")
        // These satisfy Named and return the same stored values as the surname and givenName
        // properties.
        override fun surname() = surname
        override fun givenName() = givenName
        var preferredName by preferences.stringPreference("preferredName")
        var initials by preferences.stringPreference("initials")

        var tierText by preferences.stringPreference("tier")
        var memberSince by preferences.stringPreference("memberSince")
        var status by preferences.stringPreference("status")
        var pointsBalance by preferences.longPreference("pointsBalance")

        var contactEmail by preferences.listPreference("contactEmail", Array<ContactEmail>::class.java)
        var contactTelephone by preferences.listPreference("contactTelephone", Array<ContactTelephone>::class.java)
        var address by preferences.listPreference("address", Array<Address>::class.java)

        val stateSubject: BehaviorSubject<MemberPreferences> get() = subject

        // The member tier code is matched on its last character.
        val tierKindAtEnd: VelocityTier? get() = VelocityTier.values().find { it.shortCode == tierText?.lastOrNull() }

        // Only null counts as missing; an empty stored string still gives true.
        val hasVelocityNumber: Boolean get() = velocityNumber != null

        override fun publish() {
            subject.onNext(this@MemberPreferences)
        }

        // Gson maps the JSON keys onto private fields, and with no accessors outside code can only
        // compare, print or reserialize these objects.
        data class ContactEmail(
            @SerializedName("type")
            private val type: String? = null,
            @SerializedName("value")
            private val value: String? = null
        )

        data class ContactTelephone(
            @SerializedName("type")
            private val type: String? = null,
            @SerializedName("telephoneNumber")
            private val telephoneNumber: String? = null
        )

        // addressLine is a list, so one address can carry several street lines.
        data class Address(
            @SerializedName("addressType")
            private val addressType: String? = null,
            @SerializedName("addressLine")
            private val addressLine: List<String>? = null,
            @SerializedName("cityName")
            private val cityName: String? = null,
            @SerializedName("postalCode")
            private val postalCode: String? = null,
            @SerializedName("stateProv")
            private val stateProv: String? = null,
            @SerializedName("country")
            private val country: String? = null
        )

    }

    /**
     * Shares key names with MemberPreferences but lives in its own file, so the two must be
     * written separately.
     */
    class CardPreferences(context: Context) : ProfilePreferences(context, "ProfileCardPreferences"), Named {

        private val subject = BehaviorSubject.createDefault(this)

        var velocityNumber by preferences.stringPreference("velocityNumber")
        override var title by preferences.stringPreference("title")
        var givenName by preferences.stringPreference("givenName")
        var surname by preferences.stringPreference("surname")
        override fun givenName() = givenName
        override fun surname() = surname
        var nameOnCard by preferences.stringPreference("nameOnCard")

        var tierText by preferences.stringPreference("tier")
        var subtierText by preferences.stringPreference("subtier")
        var cardExpiryText by preferences.stringPreference("cardExpiry")
        var reviewDateText by preferences.stringPreference("reviewDate")
        var loungeExpiryText by preferences.stringPreference("loungeExpiry")

        var barcode by preferences.stringPreference("barcode")

        val stateSubject: BehaviorSubject<CardPreferences> get() = subject

        /**
         * LocalDate.parse needs ISO yyyy-MM-dd text and throws DateTimeParseException on any other
         * format; a null field returns null without parsing.
         */
        fun parseCardExpiry(): LocalDate? = cardExpiryText?.let { date -> LocalDate.parse(date) }
        fun parseLoungeExpiry(): LocalDate? = loungeExpiryText?.let { date -> LocalDate.parse(date) }
        fun parseReviewDate(): LocalDate? = reviewDateText?.let { date -> LocalDate.parse(date) }

        /**
         * Compares the first character of the subtier text; null or empty text gives a null char,
         * so nothing matches unless an entry's code is itself null.
         */
        fun findSubtierKind(): AccountType? = AccountType.values().find { it.code == subtierText?.firstOrNull() }

        /**
         * Unlike MemberPreferences, which matches the tier on its last character, this uses the
         * first, so the same stored text can resolve differently in the two stores.
         */
        fun findTierKind(): VelocityTier? = VelocityTier.values().find { it.shortCode == tierText?.firstOrNull() }

        val hasVelocityNumber: Boolean get() = velocityNumber != null

        override fun publish() {
            subject.onNext(this@CardPreferences)
        }

    }

    /**
     * Does not implement Named and keeps no name fields, only status and tier progress figures.
     */
    class StatusPreferences(context: Context) : ProfilePreferences(context, "ProfileStatusPreferences") {

        private val subject = BehaviorSubject.createDefault(this)

        var velocityNumber by preferences.stringPreference("velocityNumber")
        var status by preferences.stringPreference("status")
        var pointsBalance by preferences.longPreference("pointsBalance")
        var tierText by preferences.stringPreference("tier")
        var subtierText by preferences.stringPreference("subtier")
        var downgradeTierText by preferences.stringPreference("downgradeTier")
        var statusCreditsBalance by preferences.intPreference("statusCreditsBalance")
        var statusCreditsBalanceByExpireDate by preferences.intPreference("statusCreditsBalanceByExpireDate")
        var statusCreditsNeededToMaintainTier by preferences.intPreference("statusCreditsNeededToMaintainTier")
        var statusSectorsBalance by preferences.intPreference("statusSectorsBalance")
        var statusSectorsBalanceByExpireDate by preferences.intPreference("statusSectorsBalanceByExpireDate")
        var statusSectorsNeededToMaintainTier by preferences.intPreference("statusSectorsNeededToMaintainTier")
        var upgradeTierText by preferences.stringPreference("upgradeTier")
        var statusCreditsNeededToUpgrade by preferences.intPreference("statusCreditsNeededToUpgrade")
        var statusSectorsNeededToUpgrade by preferences.intPreference("statusSectorsNeededToUpgrade")
        var reviewDateText by preferences.stringPreference("reviewDate")

        val stateSubject: BehaviorSubject<StatusPreferences> get() = subject

        /**
         * Both tier lookups use the first character of their text; the downgrade tier text is
         * stored but never resolved here.
         */
        val tierKind: VelocityTier? get() = VelocityTier.values().find { it.shortCode == tierText?.firstOrNull() }
        val upgradeTierKind: VelocityTier? get() = VelocityTier.values().find { it.shortCode == upgradeTierText?.firstOrNull() }

        val hasVelocityNumber: Boolean get() = velocityNumber != null

        /**
         * Same parsing rule as the card store: ISO text or an exception, null stays null.
         */
        fun parseReviewDate(): LocalDate? = reviewDateText?.let { date -> LocalDate.parse(date) }

        override fun publish() {
            subject.onNext(this@StatusPreferences)
        }

    }

    /**
     * The file name differs from the class name, so renaming the class leaves stored data where it
     * is.
     */
    @Instrumented
    class TierUpgradePreferences(context: Context) : ProfilePreferences(context, "TierUpgradeV2") {

        private val subject = BehaviorSubject.createDefault(this)

        val ready: Boolean = true

        private var upgradeData by preferences.stringPreference("upgradeData")

        /**
         * Every read builds a new Gson and parses the stored JSON afresh, returning a new object
         * each time; edits to it are lost unless passed back through setTierUpgrade.
         */
        val tierUpgrade: LoyaltyApi.TierUpgradeV2?
            get() = upgradeData?.let { json -> Gson().fromJson(json, LoyaltyApi.TierUpgradeV2::class.java) }

        /**
         * Passing null stores null in upgradeData, after which tierUpgrade reads as null; this
         * does not publish.
         */
        fun setTierUpgrade(request: LoyaltyApi.TierUpgradeV2?) {
            upgradeData = request?.let { data -> Gson().toJson(data) }
        }

        val stateSubject: BehaviorSubject<TierUpgradePreferences> get() = subject

        override fun publish() {
            subject.onNext(this@TierUpgradePreferences)
        }

    }

    @Instrumented
    class TransactionHistoryPreferences(context: Context) : ProfilePreferences(context, "ProfileTransactionHistory") {

        val ready: Boolean = true

        /**
         * Holds the whole transactions response as one JSON string, so each save replaces the
         * previous history entirely.
         */
        private var history by preferences.stringPreference("history")

        val transactionHistory: LoyaltyApi.TransactionsResponse?
            get() = history?.let { json -> Gson().fromJson(json, LoyaltyApi.TransactionsResponse::class.java) }

        /**
         * Same round trip as the tier upgrade store: serialized on write, parsed anew on every
         * read of transactionHistory.
         */
        fun setTransactionHistory(transactions: LoyaltyApi.TransactionsResponse?) {
            history = transactions?.let { data -> Gson().toJson(data) }
        }

        /**
         * With no subject to notify, clearAction on this store only wipes its file.
         */
        override fun publish() {}

    }

}
