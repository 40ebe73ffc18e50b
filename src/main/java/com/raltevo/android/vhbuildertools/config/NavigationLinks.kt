/*
 * Resolves the app's navigation labels and web addresses from string resources through the given
 * Context and exposes them as Uri or String values. Most are lazy, so each string is read and
 * parsed on first access and then cached for the life of the instance. languageTag is read eagerly
 * in the constructor, and the hotel, car and climate functions read their strings on every call.
 * buildPnrUrl fills a booking address template, and buildSpecialsUri builds an in-app specials
 * link that carries optional filter values as query parameters.
 */
package com.raltevo.android.vhbuildertools.config

import android.content.Context
import android.net.Uri

import com.raltevo.android.vhbuildertools.bindings.nonEmptyOrNull
import androidx.core.net.toUri
import com.raltevo.android.vhbuildertools.flightfilter.FilterCriteria
import com.raltevo.android.vhbuildertools.AppResources
import com.raltevo.android.vhbuildertools.injection.ResourceIds

/**
 * Lazy values resolve against this Context's resources when they are first read. A value that has
 * already been read keeps its text even after a later locale or configuration change.
 */
class NavigationLinks(
    private val context: Context,
) {
    val appTitle by lazy { context.getString(ResourceIds.app_title) }
    val shareMessage by lazy { context.getString(ResourceIds.menu_share_app) }
    val contactTitle by lazy { context.getString(ResourceIds.menu_contact) }
    val loginLabel by lazy { context.getString(ResourceIds.menu_sign_in) }
    val bookingUrl by lazy { context.getString(ResourceIds.navigation_home_booking_form).toUri() }
    val checkInUrl by lazy { context.getString(ResourceIds.navigation_home_online_checkin).toUri() }
    /**
     * packageUrl and appStoreUrl format their templates with the Context's packageName, so the
     * address always names the running app's package.
     */
    val packageUrl by lazy { context.getString(ResourceIds.navigation_android_package_url, context.packageName).toUri() }
    val appStoreUrl by lazy { context.getString(ResourceIds.navigation_android_app_url, context.packageName).toUri() }

    val termsUrl by lazy { context.getString(ResourceIds.navigation_general_url_terms).toUri() }
    val faqUrl by lazy { context.getString(ResourceIds.navigation_general_url_faq).toUri() }
    val privacyUrl by lazy { context.getString(ResourceIds.navigation_general_url_privacy_policy).toUri() }
    val statusUrl by lazy { context.getString(ResourceIds.navigation_home_flight_status).toUri() }
    private val supportUrl by lazy { context.getString(ResourceIds.navigation_url_about_contact_us).toUri() }
    val manageUrl by lazy { context.getString(ResourceIds.navigation_home_tab_manage).toUri() }
    val homeUrl by lazy { context.getString(ResourceIds.navigation_home_tab_home).toUri() }
    val loginUrl by lazy { context.getString(ResourceIds.navigation_url_login).toUri() }
    val flightStatusUrl by lazy { context.getString(ResourceIds.navigation_url_flight_status).toUri() }
    val seatMapUrl by lazy { context.getString(ResourceIds.navigation_home_booking_seat).toUri() }
    val contactUrl by lazy { context.getString(ResourceIds.navigation_url_contact).toUri() }
    val offersUrl by lazy { context.getString(ResourceIds.navigation_home_offers_url).toUri() }
    val aboutUrl by lazy { context.getString(ResourceIds.navigation_general_url_about).toUri() }
    val rewardsUrl by lazy { context.getString(ResourceIds.navigation_loyalty_url_rewards).toUri() }
    val accountUrl by lazy { context.getString(ResourceIds.navigation_loyalty_url_account).toUri() }
    val helpUrl by lazy { context.getString(ResourceIds.navigation_general_url_help).toUri() }
    /** The MSL screens' help and learn-more pages (trip selector, onboarding modal). */
    val mslHelpUrl by lazy { context.getString(ResourceIds.navigation_msl_help).toUri() }
    val mslLearnMoreUrl by lazy { context.getString(ResourceIds.navigation_msl_learn_more).toUri() }
    val signUpUrl by lazy { context.getString(ResourceIds.navigation_signup_form).toUri() }
    val baggageUrl by lazy { context.getString(ResourceIds.navigation_general_url_baggage).toUri() }
    val feedbackUrl by lazy { context.getString(ResourceIds.tba_feedback_survey_url).toUri() }
    val newsUrl by lazy { context.getString(ResourceIds.navigation_about_news).toUri() }
    val routesUrl by lazy { context.getString(ResourceIds.navigation_home_routes_timetable).toUri() }
    val helpLabel by lazy { context.getString(ResourceIds.navigation_help) }
    /**
     * bookingBaseUrl stays a plain String rather than a Uri, and its id comes from
     * AppResources.ResourceIds instead of the imported ResourceIds.
     */
    val bookingBaseUrl by lazy { context.getString(AppResources.ResourceIds.bookingBaseUrl) }
    /**
     * Unlike the lazy properties around it, languageTag is read once during construction, so
     * building a NavigationLinks always performs this lookup.
     */
    val languageTag = context.getString(ResourceIds.tba_current_language)

    val bookingsUrl by lazy { context.getString(ResourceIds.navigation_manage_book_flight).toUri() }
    /**
     * bookingsUrl and deepLinkUrl read the same resource, so they hold equal Uri values, each
     * cached separately.
     */
    val deepLinkUrl by lazy { context.getString(ResourceIds.navigation_manage_book_flight).toUri() }
    private val depositUrl by lazy { context.getString(ResourceIds.tba_deposit_payment_url).toUri() }
    val mealsUrl by lazy { context.getString(ResourceIds.navigation_manage_meal_purchase).toUri() }
    val upgradeUrl by lazy { context.getString(ResourceIds.navigation_manage_upgrade).toUri() }
    val loungeUrl by lazy { context.getString(ResourceIds.navigation_manage_lounge).toUri() }
    val seatSelectionUrl by lazy { context.getString(ResourceIds.navigation_manage_seat_purchase).toUri() }
    val insuranceUrl by lazy { context.getString(ResourceIds.navigation_home_travel_insurance).toUri() }
    /** The flight extras' partner pages (hotels, car hire, climate action) that the journey details cards link to. */
    fun hotelBaseLink() = context.getString(ResourceIds.flight_extras_hotels_url).toUri()
    /**
     * Unlike the lazy properties, carBaseLink and climateBaseLink call getString on each use and
     * return a new Uri. insuranceBaseLink just returns the cached insuranceUrl.
     */
    fun carBaseLink() = context.getString(ResourceIds.flight_extras_car_hire_url).toUri()
    fun insuranceBaseLink() = insuranceUrl
    fun climateBaseLink() = context.getString(ResourceIds.flight_extras_climate_url).toUri()
    val refundUrl by lazy { context.getString(ResourceIds.navigation_more_flightcancel).toUri() }
    /** The More tab's information and travel add-on pages. */
    val experiencesUrl by lazy { context.getString(ResourceIds.navigation_more_experiences).toUri() }
    val airportGuidesUrl by lazy { context.getString(ResourceIds.navigation_more_airport_guides).toUri() }
    val inflightServicesUrl by lazy { context.getString(ResourceIds.navigation_more_inflight_services).toUri() }
    val specificAssistanceUrl by lazy { context.getString(ResourceIds.navigation_more_specific_assistance).toUri() }
    val travelDocsUrl by lazy { context.getString(ResourceIds.navigation_general_url_travel_docs).toUri() }
    val timetableUrl by lazy { context.getString(ResourceIds.navigation_url_timetable).toUri() }
    val shopUrl by lazy { context.getString(ResourceIds.navigation_loyalty_url_shop).toUri() }
    val statusCheckUrl by lazy { context.getString(ResourceIds.navigation_loyalty_url_status_check).toUri() }
    private val cabinUrl by lazy { context.getString(ResourceIds.internationaltab_infocenter_url).toUri() }
    val ffUrl by lazy { context.getString(ResourceIds.ts_frequent_flyer_url).toUri() }
    val earnUrl by lazy { context.getString(ResourceIds.appglobal_rewards_how_to_earn_url).toUri() }
    val redeemUrl by lazy { context.getString(ResourceIds.appglobal_rewards_how_to_redeem_url).toUri() }
    val profileUrl by lazy { context.getString(ResourceIds.navigation_loyalty_url_profile).toUri() }
    val priorityUrl by lazy { context.getString(ResourceIds.ts_priority_edit_url).toUri() }
    val cartUrl by lazy { context.getString(ResourceIds.freebie_cart_url).toUri() }
    val menuUrl by lazy { context.getString(ResourceIds.navigation_manage_get_meals).toUri() }
    val resetUrl by lazy { context.getString(ResourceIds.navigation_url_login_reset_password).toUri() }

    /**
     * pnr and lastName fill the template's first and second format arguments, so "ABC123" and
     * "Smith" land in those slots. They are inserted as given, without URL encoding, so spaces or
     * reserved characters reach toUri unchanged.
     */
    fun buildPnrUrl(pnr: String, lastName: String): Uri =
        context.getString(ResourceIds.navigation_home_manage_booking, pnr, lastName).toUri()

    /**
     * A null filterCriteria yields the bare specials link. For example, an origin with code SYD
     * and name Sydney, no destination, saleTitles ["A","B"] and cabins ["business","economy"] give
     * originCode=SYD&originName=Sydney&a.launch.campaign.content=A%7CB&cabin=business. Uri.Builder
     * encodes the pipe as %7C.
     */
    fun buildSpecialsUri(filterCriteria: FilterCriteria?): Uri {
        // buildUpon starts a fresh builder on each call, so parameters never carry over between
        // calls.
        val builder = "com.example.airline://navigation/specials".toUri().buildUpon()

        filterCriteria?.let {
            it.origin?.let { originInfo ->
                builder.appendQueryParameter("originCode", originInfo.code)
                builder.appendQueryParameter("originName", originInfo.displayName)
            }

            it.destination?.let { destInfo ->
                builder.appendQueryParameter("destinationCode", destInfo.code)
                builder.appendQueryParameter("destinationName", destInfo.displayName)
            }

            // Sale titles are sent together as one pipe-separated campaign value
            it.saleTitles.nonEmptyOrNull()?.let { saleTitlesList ->
                builder.appendQueryParameter("a.launch.campaign.content", saleTitlesList.joinToString("|"))
            }

            // Only the first cabin is passed on
            it.cabins.nonEmptyOrNull()?.let { cabinsList ->
                builder.appendQueryParameter("cabin", cabinsList.first())
            }
        }
        // Query parameters appear in the order they were appended: origin, destination, campaign,
        // then cabin.
        return builder.build()
    }

    /**
     * This is a relative path with no leading slash. It is not read from resources, so it does not
     * vary by locale or build.
     */
    fun authenticationPath(): String = "login-actions/authenticate"
}
