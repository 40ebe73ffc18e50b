/*
 * Builds platform services, browser intents, authentication objects and the two data repositories
 * from a Context and from each other. It keeps no state of its own, so each call returns a new
 * object unless the platform hands back a shared instance. Configuration flows one way:
 * provideAuthClientConfigs reads resources, and provideAppAuthManager copies part of that result
 * into the auth manager. provideConnectivityManager feeds both repositories. The DAOs and
 * AppDatabase that provideReservationRepository needs come from DatabaseModule, so those must be
 * created first.
 */
package com.raltevo.android.vhbuildertools.di

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider as VelocityDataProvider
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyInfoStore as VelocityInfoStore
import com.raltevo.android.vhbuildertools.auth2.AuthManager
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver2
import com.raltevo.android.vhbuildertools.bindings.getDefaultBrowserPackage
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.InclusionDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.service.AuthService
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.telmebex.vaapp.domain.database.AppDatabase
import net.openid.appauth.AuthorizationService
import java.security.KeyStore

class AppModule {

    fun provideApplicationContext(applicationContext: Context): Context = applicationContext

    /**
     * Each value is read from string resources on every call, so changing the locale or build
     * flavour can change the result. Logging is forced on, whatever the resources say.
     */
    fun provideAuthClientConfigs(context: Context) = AuthClientConfigs(
        enableLogging = true,
        clientId = context.getString(ResourceIds.clientId),
        baseUrl = context.getString(ResourceIds.baseUrl),
        requestedScopeGroup = context.getString(ResourceIds.requestedScopeGroup),
        pingSignalEnvironmentId = context.getString(ResourceIds.pingSignalEnvironmentId),
        contactSupportUrl = context.getString(ResourceIds.contactSupportUrl),
        forgotMembershipUrl = context.getString(ResourceIds.forgotMembershipUrl),
        forgotPasswordUrl = context.getString(ResourceIds.forgotPasswordUrl),
        joinUrl = context.getString(ResourceIds.joinUrl),
        privacyPolicyUrl = context.getString(ResourceIds.privacyPolicyUrl),
        termsOfUseUrl = context.getString(ResourceIds.termsOfUseUrl),
        visitSupportUrl = context.getString(ResourceIds.visitSupportUrl)
    )

    /**
     * Each call makes a new AppAuth AuthorizationService, so each holder owns its own instance and
     * its lifetime.
     */
    fun provideAuthorizationService(context: Context) = AuthorizationService(context)

    /**
     * The non-null cast throws if getSystemService returns null; the input method and notification
     * providers below behave the same way.
     */
    fun provideConnectivityManager(context: Context) =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * CookieManager.getInstance returns one process-wide instance, so every caller reads and
     * writes the same WebView cookie store.
     */
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    /**
     * Produces a Custom Tab with the app toolbar colour, the page title and a URL bar that hides
     * on scroll. Unlike provideBrowserCustomTabsIntent, it names no browser package, so Android
     * picks the handler when the tab is launched. ContextCompat resolves the colour at call time,
     * so it follows the Context's current configuration.
     */
    fun provideCustomTabsIntent(context: Context): CustomTabsIntent {
        return CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, ColorIds.colorRef24))
                    .build()
            )
            setShowTitle(true)
            setUrlBarHidingEnabled(true)
        }.build().apply {
            // These edits act on the intent of the finished CustomTabsIntent, which is the one
            // later launched. REORDER_TO_FRONT brings an existing instance of the target activity
            // forward rather than stacking a new one.
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)


                // Disable bookmark and download buttons.
                putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true)
            }
        }

    }

    fun provideBrowserCustomTabsIntent(context: Context): CustomTabsIntent {
        return CustomTabsIntent.Builder().apply {
            // Set the app color scheme
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, ColorIds.colorRef24))
                    .build()
            )
            // Set whether title is shown
            setShowTitle(true)

            setUrlBarHidingEnabled(true)
        }.build().apply {
            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                val packageManager = context.packageManager
                // When a default browser package is found, the intent is pinned to it and the tab
                // opens there. A null result leaves the package unset, which behaves the same as
                // provideCustomTabsIntent.
                packageManager.getDefaultBrowserPackage()?.let {
                    setPackage(it)
                }

                // Disable bookmark and download buttons.
                putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true)
            }
        }

    }

    fun provideInputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Callers see only the DeepLinkResolver type, with DeepLinkResolver2 behind it, so swapping
     * the implementation changes only this line.
     */
    fun provideContextHelper(context: Context): DeepLinkResolver =
        DeepLinkResolver2(context)

    /**
     * AndroidKeyStore takes no stream or password, so load(null) is the required initialisation;
     * without it, KeyStore methods throw KeyStoreException.
     */
    fun provideAndroidKeyStore(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }

    fun provideNotificationManager(context: Context) = context.getSystemService(
        Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Only the identity and logging fields are passed on; the support and policy URLs in
     * AuthClientConfigs never reach AuthManager. When provideAuthClientConfigs supplies the
     * config, enableLogging is true, so logging is on here too.
     */
    fun provideAppAuthManager(context: Context,
                              authClientConfigs: AuthClientConfigs): AuthService =
        AuthManager(context,
            ClientAuthenticationConfig(
                clientId = authClientConfigs.clientId,
                baseUrl = authClientConfigs.baseUrl,
                requestedScopeGroup = authClientConfigs.requestedScopeGroup,
                pingSignalEnvironmentId = authClientConfigs.pingSignalEnvironmentId,
                enableLogging = authClientConfigs.enableLogging
            ))

    /**
     * Builds the loyalty store behind the VelocityDataProvider type and hands it the API, the
     * connectivity checks and five preference stores. All arguments are passed by position, in
     * constructor order.
     */
    fun provideTripSummaryRepository(
        connectivityManager: ConnectivityManager,
        profileService: LoyaltyApi,
        summary: ProfilePreferences.MemberPreferences,
        card: ProfilePreferences.CardPreferences,
        status: ProfilePreferences.StatusPreferences,
        history: ProfilePreferences.TransactionHistoryPreferences,
        tierUpgrade: ProfilePreferences.TierUpgradePreferences
    ): VelocityDataProvider =
        VelocityInfoStore(
            connectivityManager,
            profileService,
            summary,
            card,
            status,
            history,
            tierUpgrade
        )

    /**
     * ReservationRepository gets the per-table DAOs and the AppDatabase they came from, so it can
     * reach both. Callers see only the ReservationRepository2 type.
     */
    fun provideReservationRepository(
        service: ReservationApi,
        reservationDao: ReservationDao,
        flightDao: FlightDao,
        passengerDao: PassengerDao2,
        inclusionDao: InclusionDao,
        specialServiceRequestDao: SpecialServiceRequestDao,
        appDatabase: AppDatabase,
        connectivityManager: ConnectivityManager,
        tripService: TripSyncManager
    ): ReservationRepository2 =
        ReservationRepository(
            service,
            reservationDao,
            flightDao,
            passengerDao,
            inclusionDao,
            specialServiceRequestDao,
            appDatabase,
            connectivityManager,
            tripService
        )

    fun provideResources(context: Context): Resources = context.resources
}
