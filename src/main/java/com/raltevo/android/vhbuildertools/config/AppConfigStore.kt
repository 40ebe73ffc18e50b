/*
 * Holds the app's configuration and its small pieces of saved state in one place. Fixed values
 * such as names, URLs and lists come from app resources or built-in maps. Flags, timestamps,
 * campaign ids and auth data are kept in a private SharedPreferences file. Secrets such as the
 * username, password and AuthState are encrypted with AES-GCM under a local key and IV that are
 * created on first use and then reused. Builder methods combine the resource URLs, tracking values
 * and the stored campaign id into web URIs, and building a flight URI consumes that stored
 * campaign id.
 */
package com.raltevo.android.vhbuildertools.config

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import unnamed.booleanPreference
import com.raltevo.android.vhbuildertools.bindings.defaultNotificationTypes
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.bindings.intPreference
import com.raltevo.android.vhbuildertools.bindings.linkedMap
import com.raltevo.android.vhbuildertools.bindings.longPreference
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.stringFlow
import com.raltevo.android.vhbuildertools.bindings.stringPreference
import com.raltevo.android.vhbuildertools.bindings.stringSetFlow
import com.raltevo.android.vhbuildertools.bindings.stringSetPreference
import com.raltevo.android.vhbuildertools.bindings.toZonedDateTime
import com.raltevo.android.vhbuildertools.security.KeycloakAuthManager
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.featuretogglemodels.fromJson
import com.raltevo.android.vhbuildertools.featuretogglemodels.toJson2
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException
import org.json.JSONObject
import java.net.MalformedURLException
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * A single instance reads and writes the "ConfigPreferences" file. Several private fields call
 * context.getString as soon as the object is constructed, so the context must be able to resolve
 * resources by then.
 */
class AppConfigStore(
    private val context: Context,
    private val cryptoManager: KeycloakAuthManager
) {
    /**
     * Every stored value lives in this one private file: plain flags, the Base64 LocalKey and
     * LocalIV, and each encrypted value next to its "<key>_iv" entry. Clearing the file loses the
     * key, so any values encrypted earlier can no longer be read.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("ConfigPreferences", Context.MODE_PRIVATE)

    val channel: String by lazy { context.getString(AppResources.ResourceIds.channel) }

    val brandName: String by lazy { context.getString(AppResources.ResourceIds.brandName) }
    val appId: String by lazy { context.getString(AppResources.ResourceIds.appId) }
    val appTitle: String by lazy { context.getString(AppResources.ResourceIds.appTitle) }
    val appLabel: String by lazy { context.getString(AppResources.ResourceIds.appLabel) }
    val appName: String by lazy { context.getString(AppResources.ResourceIds.appName) }
    val monthNames: Array<String> by lazy { context.resources.getStringArray(AppResources.ArrayIds.monthNames) }
    val maxSessions: Int by lazy { context.resources.getInteger(AppResources.IntegerIds.maxSessions) }

    val baseUrl: String by lazy { context.getString(AppResources.ResourceIds.baseUrl) }
    val bookingBaseUrl: String by lazy { context.getString(AppResources.ResourceIds.bookingBaseUrl) }


    /**
     * Sent as post_logout_redirect_uri by buildLogoutUri and also returned by getLogoutUrl, so
     * both uses always get the same value.
     */
    private val logoutUrl = "com.example.vaapp://session/logout"

    var notificationToken: String? by prefs.stringPreference("notification_token")

    var showFlightNotifications: Boolean? by prefs.booleanPreference("show_notification_type_flight")

    var showMarketingNotifications: Boolean? by prefs.booleanPreference("show_notification_type_marketing")

    var showDestinationNotifications: Boolean? by prefs.booleanPreference("show_notification_type_destination")

    var showSpecialsNotifications: Boolean? by prefs.booleanPreference("show_notification_type_specials")

    var showFlightStatusNotifications: Boolean? by prefs.booleanPreference("show_notification_type_flight_status")

    /**
     * The list is sorted with VaFirstComparator, and toMap then builds a LinkedHashMap, so
     * iterating the result follows the sorted order rather than the order written here.
     */
    val frequentFlyerPrograms: Map<String, Pair<String, String>> by lazy {
        linkedMapOf(
            "VA" to Pair("Velocity", "Velocity Frequent Flyer"),
            "UA" to Pair("United Airlines", "MileagePlus"),
            "EY" to Pair("Etihad Airways", "Etihad Guest"),
            "HU" to Pair("Hainan Airlines", "Fortune Wings Club"),
            "HA" to Pair("Hawaiian Airlines", "HawaiianMiles"),
            "SQ" to Pair("Singapore Airlines", "KrisFlyer"),
            "SA" to Pair("South African Airways", "Voyager Frequent Flyer"),
            "VS" to Pair("Virgin Atlantic", "Flying Club"),
            "QR" to Pair("Qatar Airways", "Privilege Club"),
            "AC" to Pair("Air Canada", "Aeroplan"),
            "NH" to Pair("All Nippon Airways (ANA)", "ANA Mileage Club")
        ).toList().sortedWith(VaFirstComparator()).toMap()
    }
    val notificationTypes: List<Pair<String, Int>> by lazy { defaultNotificationTypes() }
    val countryNames: LinkedHashMap<String, String> by lazy { linkedMap() }

    /**
     * Both IDs are resolved eagerly in the initializer below. If both resolve to the same link,
     * associate keeps only the text built for the second one.
     */
    private val bannerLinkIds: List<Int> =
        listOf(AppResources.ResourceIds.bannerLinkFirst, AppResources.ResourceIds.bannerLinkSecond)

    // Maps each banner link to its display text, which shows the link without its scheme.
    private val bannerTexts: Map<String, String> = bannerLinkIds.associate { id ->
        context.getString(id) to context.getString(
            AppResources.ResourceIds.bannerTextFormat,
            context.getString(id).removePrefix("https://")
        )
    }

    val tabNames: List<String> by lazy { context.resources.getStringArray(AppResources.ArrayIds.tabNames).toList() }
    val airportCodes: List<String> by lazy { context.resources.getStringArray(AppResources.ArrayIds.airportCodes).toList() }
    /** Staff travel codes that never count as standby (ItineraryStatusHelper.isStaffStandby). */
    val standbyConfig: List<String> by lazy { context.resources.getStringArray(AppResources.ArrayIds.standbyConfig).toList() }

    /** The web screens' cookies, url to cookie value, from the "url|cookie" items of the web_cookies setting. */
    val cookies: Map<String, String> by lazy {
        // Each item splits at its first "|", so "a|b|c" gives key "a" and value "b|c". An item
        // with no "|" becomes both the key and the value, because both substring calls then return
        // the whole string. When a URL repeats, the later item wins.
        context.resources.getStringArray(AppResources.ArrayIds.webCookies).associate { it.substringBefore("|") to it.substringAfter("|") }
    }

    val salutations: LinkedHashMap<String, String> by lazy {
        linkedMapOf(
            "MR" to "Mr",
            "MRS" to "Mrs",
            "MS" to "Ms",
            "MSTR" to "Master",
            "MISS" to "Miss",
            "DR" to "Dr"
        )
    }

    /**
     * specialsUrl, bookingChannel, mobileChannel and bookUrl are read once when the object is
     * constructed. The flight URI builders below use them as the default icmpid and channel
     * values.
     */
    private val specialsUrl = TrackingKey.SPECIALS_URL_ICMP.trackingValue
    private val bookingChannel = context.getString(AppResources.ResourceIds.bookingChannel)
    private val mobileChannel = context.getString(AppResources.ResourceIds.mobileChannel)
    private val bookUrl = TrackingKey.BOOK_URL_ICMP.trackingValue

    var specialsLastUpdate: Long? by prefs.longPreference("specials_last_update")

    private var airportDataLastUpdate: Long? by prefs.longPreference("airportData_last_update")

    var lastOnboardingSeen: Int? by prefs.intPreference("last_onboarding_seen")

    private var sessionPausedTime: Long? by prefs.longPreference("session_paused_time")

    private var paymentCardData: String? by prefs.stringPreference("payment_card")

    var lastDismissedBannerOsBanner: String? by prefs.stringPreference("last_dismissed_banner")
    /**
     * Built from the same preference key as lastDismissedBannerOsBanner and exposed through
     * getLastDismissedBannerState.
     */
    private val lastDismissedBannerState = prefs.stringFlow("last_dismissed_banner")

    var dismissedLiteFareBanners: Set<String>? by prefs.stringSetPreference("dismissed_litefare_banners")
    /**
     * Built from the same key as dismissedLiteFareBanners and exposed through
     * getDismissedLiteFareBannersState.
     */
    private val dismissedLiteFareBannersState = prefs.stringSetFlow("dismissed_litefare_banners")

    var tealiumTraceID: String? by prefs.stringPreference("tealium_trace_id")

    /**
     * Returns false until setUserLoginWithPing has stored a value.
     */
    fun isUserLoginWithPing() = prefs.getBoolean("isUserLoginWithPing", false)

    /**
     * Parameters are joined as raw text. For example, pnr "ABC123", lastName "Smith" and channel
     * "app" give "<manageBookingUrl>?pnr=ABC123&lastName=Smith&channel=app".
     */
    fun buildManageBookingUri(pnr: String, lastName: String, channel: String): Uri {
        val baseUrl = context.getString(AppResources.ResourceIds.manageBookingUrl)
        val parameters = listOf(
            "pnr=$pnr",
            "lastName=$lastName",
            "channel=$channel"
        )
        val query = parameters.joinToString("&")

        return (baseUrl + "?" + query).parseUri()
    }

    /**
     * Uses the same base URL as buildManageBookingUri, with tripOption fixed to add-modify-seats.
     */
    fun buildSeatSelectionUri(pnr: String, lastName: String, cctp: String): Uri {
        val baseUrl = context.getString(AppResources.ResourceIds.manageBookingUrl)
        val parameters = listOf(
            "pnr=$pnr",
            "lastName=$lastName",
            "tripOption=add-modify-seats"
        )
        val query = parameters.joinToString("&")
        val uri = (baseUrl + "?" + query).parseUri()
        val builder = uri.buildUpon()
        // The first three parameters are inserted as raw text. cctp and channel go through
        // Uri.Builder, which percent-encodes them and appends them after the existing query.
        builder.appendQueryParameter("cctp", cctp)
        builder.appendQueryParameter("channel", TrackingKey.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.trackingValue)
        return builder.build()
    }

    fun getSupportPhone() = context.getString(AppResources.ResourceIds.supportPhone)

    @Throws(JSONException::class)
    fun getAuthConfig(): AuthorizationServiceConfiguration? {
        // Returns null when nothing has been stored or the value was cleared by
        // setAuthConfig(null). fromJson can throw JSONException for malformed stored JSON, as the
        // annotation declares.
        return prefs.getString(
            "AuthConfig",
            null
        )?.let { AuthorizationServiceConfiguration.fromJson(it) }
    }

    // A stored state that cannot be decrypted is treated as absent.
    fun getAuthState(): AuthState? =
        (try {
            // Any exception, including a failed decryption, becomes null here. jsonDeserialize
            // runs outside the try block, so a decrypted string that is not valid AuthState JSON
            // still throws.
            decryptPref(prefs, "AuthState")
        } catch (e: Exception) {
            null
        })?.let { AuthState.jsonDeserialize(it) }

    /**
     * With isPop true, the value is read and then removed, so a second call returns "". A missing
     * key also gives "", never null.
     */
    fun getCampaignId(isPop: Boolean): String {
        val result = prefs.getString("cmp_id", "") ?: ""
        if (isPop) {
            prefs.edit {
                remove("cmp_id")
            }
        }
        return result
    }

    fun getBannerTexts() = bannerTexts

    /**
     * Reads back the ISO text written by setHasDismissedSpecialsLocationCard. Text that
     * ZonedDateTime.parse cannot read throws DateTimeParseException.
     */
    fun getHasDismissedSpecialsLocationCard(): ZonedDateTime? {
        return prefs.getString(
            "hasDismissedSpecialsLocationCard",
            null
        )?.let { ZonedDateTime.parse(it) }
    }

    fun setAuthConfig(value: AuthorizationServiceConfiguration?) {
        prefs.edit {
            // A null value is stored as null, which SharedPreferences treats as removing the key,
            // so getAuthConfig and buildLogoutUri then return null.
            putString("AuthConfig", value?.toJsonString())
        }
    }

    fun setAuthState(value: AuthState?) {
        // prefs.edit applies changes only after its block returns. If putEncrypted throws, nothing
        // is written and the previous encrypted AuthState stays in place. The error is logged and
        // not rethrown.
        try {
            prefs.edit {
                putEncrypted("AuthState", value?.jsonSerializeString())
            }
            AppLogger.debug(this::class.java.simpleName, "AuthState encryption successful")
        } catch (e: Exception) {
            AppLogger.error(
                this::class.java.simpleName,
                "AuthState encryption error",
                e
            )
        }
    }

    fun getDismissedLiteFareBannersState() = dismissedLiteFareBannersState

    fun setHasDismissedSpecialsLocationCard(value: ZonedDateTime?) {
        prefs.edit {
            // Stores ZonedDateTime.toString(), which ZonedDateTime.parse reads back. A null value
            // removes the key.
            putString("hasDismissedSpecialsLocationCard", value?.toString())
        }
    }

    fun buildLogoutUri(token: String?): Uri? {
        // This reads the raw AuthConfig JSON instead of using getAuthConfig, in order to reach the
        // discovery document. The return inside let leaves buildLogoutUri itself.
        return prefs.getString("AuthConfig", null)?.let {
            try {
                // If the stored config has no discoveryDoc object or no end_session_endpoint
                // string, these calls throw JSONException and the method returns null.
                val endSessionEndpoint = JSONObject(it)
                    .getJSONObject("discoveryDoc")
                    .getString("end_session_endpoint")

                val parameters = listOf(
                    "post_logout_redirect_uri=${logoutUrl}",
                    "id_token_hint=${token}",
                )
                val query = parameters.joinToString("&")

                val uri = (endSessionEndpoint + "?" + query).parseUri()
                return uri
            } catch (e: Exception) {
                // Only MalformedURLException and JSONException fall through to return null. Any
                // other exception propagates to the caller.
                when (e) {
                    is MalformedURLException, is JSONException -> {}
                    else -> throw e
                }
            }
            return null
        }
    }

    fun setJourneyTrackerBottomSheetSeen(value: Boolean) {
        prefs.edit {
            putBoolean("hasSeenJourneyTrackerBottomSheetOnly", value)
        }
    }

    fun setNfsOnboardingSeen(value: Boolean) {
        prefs.edit {
            putBoolean("hasSeenNFSOnboarding", value)
        }
    }

    fun isJourneyTrackerBottomSheetSeen(): Boolean {
        return prefs.getBoolean("hasSeenJourneyTrackerBottomSheetOnly", false)
    }

    fun setOptimisationOnboardingSeen(value: Boolean) {
        prefs.edit {
            putBoolean("hasSeenOptimisationOnboardingBottomSheet", value)
        }
    }

    fun isNfsOnboardingSeen(): Boolean {
        return prefs.getBoolean("hasSeenNFSOnboarding", false)
    }

    fun isOptimisationOnboardingSeen(): Boolean {
        return prefs.getBoolean("hasSeenOptimisationOnboardingBottomSheet", false)
    }

    /**
     * Stored as JSON text under a single key. Each call replaces the whole map, so callers must
     * pass every entry they want to keep.
     */
    fun setLastDismissedNewFeature(value: Map<String, Int>) {
        val jsonMap = value.toJson2()
        prefs.edit { putString("lastDismissedNewFeature", jsonMap) }
    }

    fun getLastDismissedNewFeature(): Map<String, Int> {
        // When the key is absent, "{}" is passed to fromJson.
        return prefs.getString("lastDismissedNewFeature", "{}").fromJson()
    }

    fun setLastInstalledVersionCode(value: Int) {
        prefs.edit {
            putInt("lastInstalledVersionCode", value)
        }
    }

    fun getLastInstalledVersionCode(): Int {
        // -1 means no version code has been stored yet, so callers can tell that apart from any
        // real version code.
        return prefs.getInt("lastInstalledVersionCode", -1)
    }

    fun getLastDismissedBannerState() = lastDismissedBannerState

    fun setLoginStatus(value: AuthManager.LoginState) {
        prefs.edit {
            // Stores the state's label, not its name or ordinal, so getLoginStatus must match on
            // the same label.
            putString("LoginStatusNew", value.label)
        }
    }

    fun setPassword(value: String?) {
        // Same pattern as setAuthState: a null value clears the stored secret, and an encryption
        // failure leaves the old value in place and is only logged.
        try {
            prefs.edit {
                putEncrypted("askxdjvlkj4353453lkjd", value)
            }
            AppLogger.debug(this::class.java.simpleName, "Password encryption successful")
        } catch (e: Exception) {
            AppLogger.error(this::class.java.simpleName, "Password encryption error", e)
        }
    }

    fun setPlaceholderStatusBarColor(value: Int) {
        prefs.edit {
            putInt("PlaceholderStatusBarColor", value)
        }
    }

    fun getLoginStatus(): AuthManager.LoginState {
        // A missing key gives "". Any text that matches no label, including "", falls through to
        // LOGGED_OUT. The first state whose label matches is returned.
        val loginStatus = prefs.getString("LoginStatusNew", "")
        for (state in AuthManager.LoginState.values()) {
            if (state.label == loginStatus) return state
        }
        return AuthManager.LoginState.LOGGED_OUT
    }

    fun setPlaceholderToolbarColor(value: Int) {
        prefs.edit {
            putInt("PlaceholderToolbarColor", value)
        }
    }

    fun getLogoutUrl() = logoutUrl

    fun setUpdateDialogSeen(value: Boolean) {
        prefs.edit {
            putBoolean("updateDialogSeen", value)
        }
    }

    fun setUserLoginWithPing(value: Boolean) {
        prefs.edit {
            putBoolean("isUserLoginWithPing", value)
        }
    }

    fun setUsername(value: String?) {
        // Same pattern as setPassword, under a separate preference key.
        try {
            prefs.edit {
                putEncrypted("askdlfu324785980324759034sxcc", value)
            }
            AppLogger.debug(this::class.java.simpleName, "Username encryption successful")
        } catch (e: Exception) {
            AppLogger.error(this::class.java.simpleName, "Username encryption error", e)
        }
    }

    // Returns the stored key material for [key], creating and storing it on first use.
    private fun getOrCreateLocalKey(key: String, builder: () -> ByteArray): ByteArray {
        // Once a key is present it is always decoded and reused, and builder is never called
        // again. getString is only reached after contains returned true, which is why the non-null
        // assertion is used. A stored value that is not valid Base64 fails inside decodeBase64.
        if (prefs.contains(key)) {
            val encodedKey = prefs.getString(key, "")!!
            val decodedKey = cryptoManager.decodeBase64(encodedKey)
            return decodedKey
        }
        // Newly built material is saved as Base64 before it is returned. That way every later
        // call, including decryption after a restart, gets the same bytes.
        val keyByteArray = builder().apply {
            val encodedKey = cryptoManager.encodeBase64(this)
            prefs.edit { putString(key, encodedKey) }
        }
        return keyByteArray
    }

    fun buildFlightSearchUri(
        departurePort: String,
        arrivalPort: String,
        departureDateOfMonth: String,
        departureYearMonth: String,
        returnDateOfMonth: String,
        returnYearMonth: String,
        cabin: String,
        type: String?,
        promoCode: String?
    ): Uri {
        val baseUrl = context.getString(AppResources.ResourceIds.bookingUrl)
        // icmpid is part of the raw base string. Every later parameter goes through the builder
        // and is percent-encoded.
        val builder = (baseUrl + "?icmpid=${specialsUrl}").parseUri().buildUpon()
            .appendQueryParameter("enable_preauth", "true")
            .appendQueryParameter("bookingType", "flight")
            .appendQueryParameter("channel", mobileChannel)
            .appendQueryParameter("origin", departurePort)
            .appendQueryParameter("destination", arrivalPort)
            .appendQueryParameter("date_start_day", departureDateOfMonth)
            .appendQueryParameter("date_start_month", departureYearMonth)
            .appendQueryParameter("date_end_day", returnDateOfMonth)
            .appendQueryParameter("date_end_month", returnYearMonth)
            .appendQueryParameter("travel_class", cabin.first().toString().run{if (this == "E") this else null} ?: "B")
            .appendPromoCode(promoCode)
        if (type != null) {
            builder.appendQueryParameter("trip_type", type)
        }
        // Passing true consumes the stored campaign id. A second URI built afterwards gets no
        // cmpid unless saveCampaignFromIntent runs again.
        getCampaignId(true).nullIfEmpty()?.let {
            builder.appendQueryParameter("cmpid", it)
        }
        // Sets the fragment to "review", so the URI ends in "#review" after all query parameters.
        return builder.fragment("review").build()
    }

    /**
     * Reads the value written by setPassword. A decryption failure throws to the caller, because
     * only getAuthState catches it.
     */
    fun getPassword(): String? = decryptPref(prefs, "askxdjvlkj4353453lkjd")

    fun saveCampaignFromIntent(intent: Intent): String {
        // Always writes, even when the intent has no data or no tracking-code parameter. In that
        // case "" replaces any earlier campaign id, and that "" is also the return value.
        return (intent.data?.getQueryParameter("a.launch.campaign.trackingcode") ?: "")
            .also {
                prefs.edit {
                    putString("cmp_id", it)
                }
            }
    }

    fun buildBookingLookupUri(pnr: String, surname: String): Uri {
        val baseUrl = context.getString(AppResources.ResourceIds.bookingLookupUrl)
        // For example, pnr "abc123" and surname "van der Berg" give
        // "pnr=ABC123&surname=VANDERBERG", because all whitespace is removed from the surname.
        val pnrUpperCase = pnr.uppercase()
        val surnameUpperCase = surname.uppercase().filterNot { it.isWhitespace() }
        val query = listOf(
            "pnr=$pnrUpperCase",
            "surname=$surnameUpperCase"
        ).joinToString("&")
        return (baseUrl + "?" + query).parseUri()
    }

    fun getPlaceholderStatusBarColor(): Int {
        // Falls back to the resolved colorRef52 resource until setPlaceholderStatusBarColor has
        // stored a value.
        return prefs.getInt(
            "PlaceholderStatusBarColor",
            context.resources.resolveColor(ColorIds.colorRef52)
        )
    }

    fun buildUpgradeBidUrl(originUrl: String): String {
        // The cctp text is a fixed string. The result is "<originUrl>?cctp=...", and originUrl is
        // used exactly as given.
        val cctp = listOf("cctp=vaapp:android:upgrade:upgradeBid:upgradeBid")
            .joinToString("&")

        return "$originUrl?$cctp"
    }

    fun buildUpgradePointsUri(pnr: String, lastName: String, channel: String): Uri {
        val baseUrl = context.getString(AppResources.ResourceIds.manageBookingUrl)
        // Like buildManageBookingUri, but tripOption is fixed to upgrade and a fixed upgradePoints
        // cctp is appended. All values are raw text.
        val query =
            listOf(
                "pnr=$pnr",
                "lastName=$lastName",
                "channel=$channel",
                "tripOption=upgrade",
                "cctp=vaapp:android:upgrade:upgradePoints:upgradePoints"
            )
                .joinToString("&")
        return (baseUrl + "?" + query).parseUri()
    }

    /**
     * A missing timestamp becomes 0, which always counts as due. Both instants are converted the
     * same way and truncated to whole days, so a last update at 23:50 makes the check due from
     * 00:00 on the next day. Three hours later on the same day, it is not due.
     */
    fun isSpecialsUpdateDue() = (specialsLastUpdate ?: 0).toZonedDateTime()
        .truncatedTo(ChronoUnit.DAYS)
        .let {
            Duration.between(
                it, System.currentTimeMillis().toZonedDateTime().truncatedTo(ChronoUnit.DAYS)
            ) >= Duration.ofDays(1)
        }

    /**
     * A promo code adds both showPromoCode=0 and promoCode. A null promo code leaves the builder
     * unchanged.
     */
    private fun Uri.Builder.appendPromoCode(promoCode: String?): Uri.Builder {
        if (promoCode != null) {
            this.appendQueryParameter("showPromoCode", "0")
            this.appendQueryParameter("promoCode", promoCode)
        }
        return this@appendPromoCode
    }

    fun buildFlightBookingUri(
        campaignId: String? = null,
        cmpid: String? = null,
        sourceApp: String? = null,
        promoCode: String? = null
    ): Uri {
        val baseUrl = context.getString(AppResources.ResourceIds.bookingUrl)
        // An explicit cmpid is sent instead of the icmpid.
        val builder = baseUrl.parseUri().buildUpon()
            .let {
                // appendQueryParameter returns a non-null builder, so the elvis branch runs only
                // when cmpid is null. In that case icmpid is set to campaignId, or to bookUrl when
                // campaignId is also null.
                cmpid?.run {
                    it.appendQueryParameter("cmpid", this)
                } ?: it.appendQueryParameter("icmpid", campaignId ?: bookUrl)
            }
            .let {
                if (sourceApp != null) {
                    it.appendQueryParameter("sourceapp", sourceApp)
                } else {
                    it
                }
            }
            .appendQueryParameter("enable_preauth", "true")
            .appendQueryParameter("bookingType", "flight")
            .appendQueryParameter("channel", bookingChannel)
            .apply {
                // Unlike buildFlightSearchUri, only promoCode is added here, without
                // showPromoCode.
                if (promoCode != null) {
                    this.appendQueryParameter("promoCode", promoCode)
                }
            }
        // The popped stored campaign id is appended after any explicit cmpid, so both can appear
        // as separate cmpid parameters.
        getCampaignId(true).nullIfEmpty()?.let {
            builder.appendQueryParameter("cmpid", it)
        }
        return builder.fragment("origin").build()
    }

    fun isFirstLaunch(context: Context): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // The two times are equal only when the app has not been updated since it was installed.
        val firstLaunchEver = packageInfo.firstInstallTime == packageInfo.lastUpdateTime

        // The flag is cleared on the first call even when the result is false, so this method
        // returns true at most once for each set of app data.
        val isFirstLaunch = prefs.getBoolean("is_google_referrer_first_launch", true)

        if (isFirstLaunch) {
            prefs.edit {
                putBoolean("is_google_referrer_first_launch", false)
            }
        }

        return firstLaunchEver && isFirstLaunch
    }

    fun isUpdateDialogSeen(): Boolean {
        return prefs.getBoolean("updateDialogSeen", false)
    }

    fun buildCheckInUri(
        pnr: String,
        surname: String,
        port: String,
        icmpId: TrackingKey,
        screenId: String?,
    ): Uri {
        // appendEncodedPath adds checkInPath without re-encoding it. channel here is the lazy
        // resource value, not mobileChannel or bookingChannel.
        return context.getString(AppResources.ResourceIds.checkInBaseUrl)
            .parseUri().buildUpon()
            .appendEncodedPath(context.getString(AppResources.ResourceIds.checkInPath))
            .appendQueryParameter("pnr", pnr)
            .appendQueryParameter("surname", surname)
            .appendQueryParameter("port", port)
            .appendQueryParameter("channel", channel)
            .appendQueryParameter("icmpid", icmpId.trackingValue)
            .apply {
                // screenid is added only when a screenId is given. addCctp then runs on the
                // finished Uri.
                if (screenId != null) {
                    appendQueryParameter("screenid", screenId)
                }
            }
            .build()
            .addCctp("flightCard", "checkin", "checkin")
    }

    fun getContactEmail(): String = context.getString(AppResources.ResourceIds.contactEmail)

    /**
     * Reads the value written by setUsername. A decryption failure throws to the caller.
     */
    fun getUsername(): String? = decryptPref(prefs, "askdlfu324785980324759034sxcc")

    /**
     * The key is created on the first encryption or decryption that needs it, and the IV is
     * created the same way.
     */
    private fun getLocalKey(): ByteArray = getOrCreateLocalKey(
        "LocalKey",
        LocalKeyReference(cryptoManager)
    )

    /**
     * Used only as the fallback IV when a value has no "<pref>_iv" entry. A fresh install creates
     * it at that moment.
     */
    private fun getLocalIv(): ByteArray = getOrCreateLocalKey(
        "LocalIV",
        LocalIvReference(cryptoManager)
    )

    /**
     * Passing a null value stores null, which SharedPreferences treats as removing the key and its
     * IV, so clearing a secret never touches the cipher. Every non-null write encrypts under a
     * fresh random IV, stored beside the value; the key is fetched, and created if absent.
     */
    private fun SharedPreferences.Editor.putEncrypted(key: String, value: String?): SharedPreferences.Editor =
        cryptoManager.randomIv().let { iv ->
            putString(
                key,
                value?.let { cryptoManager.encryptAesGcm(getLocalKey(), iv, it) }
            ).putString("${key}_iv", value?.let { cryptoManager.encodeBase64(iv) })
        }

    /**
     * Any stored value that fails to decrypt throws from here. Only getAuthState catches this and
     * turns it into null; getUsername and getPassword pass the exception to their callers. A value
     * stored without its own IV (by an older version) is read with the shared one.
     */
    private fun decryptPref(prefs: SharedPreferences, pref: String): String? =
        prefs.getString(pref, null)?.let {
            // The IV stored next to a value takes priority. If it is missing, the shared LocalIV
            // is used, and it is created first if it does not exist yet.
            val iv = prefs.getString("${pref}_iv", null)?.let { cryptoManager.decodeBase64(it) } ?: getLocalIv()
            cryptoManager.decryptAesGcm(getLocalKey(), iv, it)
        }
}
