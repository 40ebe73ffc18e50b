/*
 * Writes dependencies into a VirginApp instance, one field per static method, each a plain
 * assignment with no null check, copy or return value. The class keeps no state of its own, and
 * the VirginApp fields it touches sit in another package, so they must stay public and non-final
 * for these assignments to compile. The setters do not depend on one another and can run in any
 * order; calling one twice keeps only the last value.
 */
package com.raltevo.android.vhbuildertools.injection;

import android.net.ConnectivityManager;

import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.raltevo.android.vhbuildertools.airport.AirportService;
import com.raltevo.android.vhbuildertools.logging.RemoteLogger;
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.data2.DataListener;
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher;
import com.raltevo.android.vhbuildertools.farewire.FareWireApi;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.reporting.ReporterGate;
import com.raltevo.android.vhbuildertools.metadataloader.MetadataFetcher;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository;
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker;
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2;
import com.raltevo.android.vhbuildertools.trips.ReservationTripLoader;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.telmebex.vaapp.VirginApp;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;

public final class AppInjections {

    /**
     * The field is notificationsManager but the argument type is PushNotificationHandler, so
     * VirginApp's declared field type must accept that handler.
     */
    public static void setNotificationsManager(VirginApp target, PushNotificationHandler pushNotificationHandler)  {
        target.notificationsManager = pushNotificationHandler;
    }

    public static void setFeatureToggleService(VirginApp target, FeatureToggleService featureToggleService) {
        target.featureToggleService = featureToggleService;
    }


    /**
     * Takes the StatusPreferences nested type of ProfilePreferences; setProfile takes its
     * MemberPreferences nested type and writes a different field.
     */
    public static void setVelocityProfileStatus(VirginApp target, ProfilePreferences.StatusPreferences velocityProfileStatus) {
        target.velocityProfileStatus = velocityProfileStatus;
    }

    public static void setReservationsRepository(VirginApp target, ReservationRepository2 reservationsRepository) {
        target.reservationsRepository = reservationsRepository;
    }

    public static void setProfile(VirginApp target, ProfilePreferences.MemberPreferences profile) {
        target.profile = profile;
    }

    public static void setTripService(VirginApp target, TripSyncManager tripService) {
        target.tripService = tripService;
    }

    /**
     * Fills only the logger field; setRemoteLogger takes the same RemoteLogger type but writes
     * remoteLogger, so a VirginApp that reads both needs both setters called, possibly with the
     * same instance.
     */
    public static void setLogger(VirginApp target, RemoteLogger logger) {
        target.logger = logger;
    }

    public static void setAirportSearchApiService(VirginApp target, AirportService airportSearchApiService) {
        target.airportSearchApiService = airportSearchApiService;
    }

    public static void setFareWireApiService(VirginApp target, FareWireApi fareWireApiService) {
        target.fareWireApiService = fareWireApiService;
    }

    public static void setFlightReadinessToolService(VirginApp target, BaggageTrackingRepository flightReadinessToolService) {
        target.flightReadinessToolService = flightReadinessToolService;
    }

    public static void setGlassboxService(VirginApp target, ReporterGate glassboxService) {
        target.glassboxService = glassboxService;
    }

    public static void setDevelopmentFlagService(VirginApp target, BagTrackingGate developmentFlagService) {
        target.developmentFlagService = developmentFlagService;
    }

    /**
     * Takes FeatureFlagService2; setLaunchDarklyMBoxService takes LaunchDarklyMboxService from the
     * same featureflag package and fills its own field, so each must be set separately.
     */
    public static void setFeatureFlagService(VirginApp target, FeatureFlagService2 featureFlagService) {
        target.featureFlagService = featureFlagService;
    }

    public static void setLaunchDarklyMBoxService(VirginApp target, LaunchDarklyMboxService launchDarklyMBoxService) {
        target.launchDarklyMBoxService = launchDarklyMBoxService;
    }

    public static void setMetadataRepository(VirginApp target, MetadataFetcher metadataRepository) {
        target.metadataRepository = metadataRepository;
    }

    public static void setPromotionCacheRepository(VirginApp target, PromotionRepository promotionCacheRepository) {
        target.promotionCacheRepository = promotionCacheRepository;
    }

    public static void setProfileRepository(VirginApp target, LoyaltyDataProvider profileRepository) {
        target.profileRepository = profileRepository;
    }

    /**
     * setAuthManager and setLoginManager fill separate fields with unrelated types, so injecting
     * one does not supply the other.
     */
    public static void setAuthManager(VirginApp target, AuthManager authManager) {
        target.authManager = authManager;
    }

    public static void setQualtricsSurveyController(VirginApp target, QualtricsTracker qualtricsTracker) {
        target.qualtricsSurveyController = qualtricsTracker;
    }

    /**
     * departureManager receives a ReservationTripLoader; as elsewhere in this class, field names
     * and argument types use different words, and only the type is enforced by the compiler.
     */
    public static void setDepartureManager(VirginApp target, ReservationTripLoader reservationTripLoader) {
        target.departureManager = reservationTripLoader;
    }

    public static void setAnalyticsManager(VirginApp target, AnalyticsEventListener analyticsEventListener) {
        target.analyticsManager = analyticsEventListener;
    }

    /**
     * NotificationChannelCleaner has no import, so Java resolves it as a type in this injection
     * package; moving that type elsewhere means adding an import here.
     */
    public static void setAppUpdateCallback(VirginApp target, NotificationChannelCleaner appUpdateCallback) {
        target.appUpdateCallback = appUpdateCallback;
    }

    public static void setConfig(VirginApp target, AppConfigStore config) {
        target.config = config;
    }

    public static void setAppPermissionService(VirginApp target, PermissionRefresher appPermissionService) {
        target.appPermissionService = appPermissionService;
    }

    /**
     * ConnectivityManager is the Android platform service class; the instance is stored as passed,
     * not looked up here.
     */
    public static void setConnectivityManager(VirginApp target, ConnectivityManager connectivityManager) {
        target.connectivityManager = connectivityManager;
    }

    /**
     * The DataListener argument, named feature, ends up in the newRelicAnalytic field; only the
     * parameter type is checked by the compiler.
     */
    public static void setNewRelicAnalytic(VirginApp target, DataListener feature) {
        target.newRelicAnalytic = feature;
    }

    /**
     * Counterpart of setLogger: same argument type, separate field, so setting one leaves the
     * other untouched.
     */
    public static void setRemoteLogger(VirginApp target, RemoteLogger remoteLogger) {
        target.remoteLogger = remoteLogger;
    }

    public static void setLoginManager(VirginApp target, LoginManager loginManager) {
        target.loginManager = loginManager;
    }
}
