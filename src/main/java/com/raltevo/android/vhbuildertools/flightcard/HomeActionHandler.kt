/*
 * Routes the home screen's taps to other screens through listener objects for specials, feedback
 * links, promotion cards and booking shortcuts. Most handlers first send a tracking action,
 * calling upcomingTripAnalyticsContextData afresh on each tap for its context map. Each handler
 * then does one of three things: it starts an activity directly, hands a URI to
 * ssoRefreshTokenViewModel.launch, or passes it to the private openUrl. openUrl is the shared web
 * path. It runs the URI through appendAdobeParams, whose callback opens the result in
 * WebContentsActivity, and it shows an error dialog when the URI is null.
 */
package com.raltevo.android.vhbuildertools.flightcard

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.adobecontent.toCardModel
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel
import com.raltevo.android.vhbuildertools.baggagetracking4.UrlClickListener
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.feedback.LinkRouter
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardCallbacks
import com.raltevo.android.vhbuildertools.flightfilter.FilterCriteria
import com.raltevo.android.vhbuildertools.homebook.HomeBookRouter
import com.raltevo.android.vhbuildertools.homespecials.HomeSpecialsRouter
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.promocard.PromotionCardListener
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity
import com.telmebex.vaapp.screen.home.HomeViewModel
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchActivity
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity

class HomeActionHandler(
    private val analyticsManager: AnalyticsEventListener,
    private val ssoRefreshTokenViewModel: AuthLinkViewModel,
    private val fragmentActivity: FragmentActivity,
    private val viewModel: HomeViewModel,
    val urlConfig: NavigationLinks,
    val config: AppConfigStore,
    private val flightCardRouter: FlightCardCallbacks,
    private val upcomingTripAnalyticsContextData: () -> HashMap<String, String>
) {
    /**
     * Same object as fragmentActivity. The home-action handlers read resource strings through this
     * name and start screens through the other.
     */
    private val activity = fragmentActivity

    /**
     * CLEAR_TOP with SINGLE_TOP means that if NavigationActivity is already in the task, the
     * activities above it are closed and that instance receives the intent instead of a new one.
     * Either location may be null and goes into FilterCriteria as it is.
     */
    val navigationListener = object : HomeSpecialsRouter {
        override fun openSpecials(origin: SpecialsLocationInfo?, destination: SpecialsLocationInfo?) {
            fragmentActivity.startActivity(Intent(fragmentActivity, NavigationActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                data = urlConfig.buildSpecialsUri(FilterCriteria(origin, destination))
            })
        }

        // Opens the system app-details settings page for a package name written into the code, not
        // one read from the context.
        override fun dismiss() {
            fragmentActivity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "com.telmebex.vaapp", null)))
        }
    }

    /**
     * Tracks the baggage feedback action before opening the page. A null url falls through to
     * openUrl's error dialog.
     */
    val baggageFeedbackListener = object : UrlClickListener {
        override fun onUrlClicked(url: Uri?) {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.FEEDBACK_BAGGAGE, AnalyticsEvent.FEEDBACK_BAGGAGE_OPEN, upcomingTripAnalyticsContextData())
            openUrl(url, fragmentActivity, shouldDoubleEncode = false)
        }
    }

    /**
     * Card actions are converted with toCardModel and forwarded to the flight card router. The two
     * string links are parsed first and opened with double encoding, unlike the Uri-based
     * listeners, which pass false.
     */
    internal val contentCardListener = object : PromotionCardListener {
        override fun onContentCardAction(contentCardAction: ContentCard.BottomSheetContentCard) =
            flightCardRouter.onManageBookingClicked(contentCardAction.toCardModel())

        override fun onTermsLinkClicked(termsLink: String) =
            openUrl(UriParser.parse(termsLink), fragmentActivity, shouldDoubleEncode = true)

        override fun onUrlClicked(url: String) =
            openUrl(UriParser.parse(url), fragmentActivity, shouldDoubleEncode = true)
    }

    val flightReadinessListener = object : LinkRouter {
        override fun openUrl(url: Uri?) {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_FEEDBACK_FLIGHT_READINESS_TOOL, AnalyticsEvent.FEEDBACK_FLIGHT_READINESS_TOOL_OPEN, upcomingTripAnalyticsContextData())
            // The qualifier is required: inside this LinkRouter object a bare openUrl resolves to
            // this override, which would call itself endlessly.
            this@HomeActionHandler.openUrl(url, fragmentActivity, shouldDoubleEncode = false)
        }
    }

    /**
     * Every call opens WebContentsActivity with empty alert texts, no start-from value and the SSO
     * flag off. Only the URI, the title (empty by default) and the encoding mode vary.
     */
    private fun openUrl(url: Uri?, fragmentActivity: FragmentActivity, title: String = "", shouldDoubleEncode: Boolean) {
        if (url != null) {
            url.appendAdobeParams(shouldDoubleEncode = shouldDoubleEncode) {
                ActivityLauncher.startActivity(
                    fragmentActivity,
                    WebContentsActivity::class.java,
                    "EXTRA_WEB_URI" to it,
                    "EXTRA_WEB_TITLE" to title,
                    "EXTRA_ALERT_TITLE" to "",
                    "EXTRA_ALERT_MESSAGE" to "",
                    "EXTRA_WEB_SCREEN_START_FROM" to null,
                    "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to false
                )
            }
        } else {
            // A null URI opens no screen; the user sees a message dialog instead.
            val message = fragmentActivity.getString(ResourceIds.url_unavailable_message)
            fragmentActivity.createMessageDialog(message).show()
        }
    }

    val homeActionListener = object : HomeBookRouter {
        override fun openDefaultBook() {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_VIEW, AnalyticsEvent.HOME_FIND_TRIPS, upcomingTripAnalyticsContextData())

            // The view model flag picks the screen. RetrieveBookingActivity is started plainly,
            // while FetchReservationActivity is started for a result with request code 7001, so
            // its result comes back to fragmentActivity.
            if (viewModel.isRetrieveBookingEnabled()) {
                fragmentActivity.startActivity(Intent(fragmentActivity, RetrieveBookingActivity::class.java))
            } else {
                ActivityLauncher.startActivityForResult(fragmentActivity, FetchReservationActivity::class.java, 7001)
            }
        }

        override fun openCarTrawler(isCarTrawlerEnabled: Boolean) {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_VIEW, AnalyticsEvent.HOME_BOOK_CAR_HIRE, upcomingTripAnalyticsContextData())
            // The flag only picks which URL resource to use. Both choices get the same carHire
            // tracking parameters and the car hire title.
            val carLink = if (isCarTrawlerEnabled) {
                activity.getString(ResourceIds.car_trawler_url)
            } else {
                activity.getString(ResourceIds.car_hire_url)
            }
            openUrl(
                UriParser.parse(carLink).addCctp("book", "carHire", "bookCarHire"),
                fragmentActivity,
                activity.getString(ResourceIds.car_hire_title),
                shouldDoubleEncode = false
            )
        }

        override fun openHopperHotels(isHopperHotelsEnabled: Boolean) {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_VIEW, AnalyticsEvent.HOME_BOOK_HOTELS, upcomingTripAnalyticsContextData())

            // When enabled, the hotel page goes through ssoRefreshTokenViewModel.launch. Otherwise
            // a different URL opens in the plain web view. Both paths carry the same hotels
            // tracking parameters.
            if (isHopperHotelsEnabled) {
                ssoRefreshTokenViewModel.launch(
                    activity.getString(ResourceIds.hotels_title),
                    uri = UriParser.parse(activity.getString(ResourceIds.hopper_hotels_url)).addCctp("book", "hotels", "bookHotels")
                )
            } else {
                val noHotelsURI = UriParser.parse(activity.getString(ResourceIds.hotels_url))
                    .addCctp("book", "hotels", "bookHotels")

                openUrl(
                    noHotelsURI,
                    fragmentActivity,
                    activity.getString(ResourceIds.hotels_title),
                    shouldDoubleEncode = false
                )
            }
        }

        override fun openNfs(isNFSDisabled: Boolean) {
            TealiumTracker.trackAction(analyticsManager, TrackingScreen.HOME_VIEW, AnalyticsEvent.HOME_BOOK_FLIGHTS, upcomingTripAnalyticsContextData())
            // Dispatchers.Main posts the block to the main thread, so the branch runs after
            // openNfs has returned and after the tracking call.
            CoroutineScope(Dispatchers.Main).launch {
                // A disabled native flight search falls back to the web booking flow; otherwise
                // the native search screen opens.
                if (isNFSDisabled) {
                    refreshBookFlights()
                } else {
                    openFlightSearch()
                }
            }
        }

        // The booking URI comes from config rather than a string resource and is tagged with the
        // flights tracking parameters before going to the SSO launch.
        private fun refreshBookFlights() = ssoRefreshTokenViewModel.launch(activity.getString(ResourceIds.book_flights_title), uri = config.buildFlightBookingUri().addCctp("book", "flights", "bookFlights"))
        private fun openFlightSearch() {
            fragmentActivity.startActivity(Intent(fragmentActivity, NativeFlightSearchActivity::class.java))
        }
    }
}
