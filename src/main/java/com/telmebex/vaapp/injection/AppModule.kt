/*
 * Supplies the app's shared objects to the injector: system services from the application context,
 * client builders with interceptors and timeouts, and clients and service builders made from them.
 * From those it creates service interfaces, plus a Room database with its data-access objects and
 * a custom-tab intent. Builders are assembled in stages: a builder method chooses interceptors and
 * timeouts, a client method appends one more interceptor and builds. A service-builder method then
 * takes a base URL from layoutChildRight and the client, and each service provider turns one
 * builder into an interface. Most methods carry the `access$802` annotation.
 */
package com.telmebex.vaapp.injection

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.room.Room
import com.telmebex.vaapp.storage.AppDatabase
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import o.`ArrayMap$1`
import o.CardViewApi17Impl
import o.`CustomTabsService$Relation`
import o.`CustomTabsSession$MockSession`
import o.`CustomTabsSessionToken$1`
import o.DecorToolbar
import o.Dimension
import o.`SplineSet$AlphaSet`
import o.`TimeCycleSplineSet$PathRotate`
import o.`TimeCycleSplineSet$Sort`
import o.`access$802`
import o.allocArrays
import o.arrayMapOf
import o.arraySetOf
import o.clearVertical
import o.colClear
import o.colGetMap
import o.colPut
import o.colRemoveAt
import o.createConstraintWidget
import o.createMockSessionTokenForTesting
import o.createRowDimensionPercent
import o.getAutoTransition
import o.getComponentName
import o.getMaxShadowAndCornerPadding
import o.getPositionDescription
import o.getSessionTokenFromIntent
import o.launchTrustedWebActivity
import o.layoutChildRight
import o.left
import o.marginGone
import o.notifyNotificationWithChannel
import o.onDisconnectChannel
import o.onPostMessage
import o.onSuggestionsKey
import o.parseIfNeeded
import o.removeAt
import o.retainAll
import o.setStartTime
import o.setTextOff
import o.setToolbarItem
import o.setVerticalChainStyle
import o.top
import o.unbindAllConnections
import o.valueAt

/**
 * The application is the module's only state; every context-based provider receives it through
 * provideContext.
 */
class AppModule(private val application: Application) {

    /**
     * Forwards each log message to the logger that Dimension.Type.asInterface returns for the tag
     * "HTTP".
     */
    object HttpLogger : createRowDimensionPercent.onTransact {
        override fun onTransact(message: String) {
            Dimension.Type.asInterface("HTTP").onTransact(message)
        }
    }

    /**
     * Returning the application means anything built from this context lives as long as the
     * process.
     */
    @`access$802`
    fun provideContext(): Context = application

    @`access$802`
    fun provideResources(context: Context): Resources = context.resources

    /**
     * Provided from DecorToolbar.setDefaultImpl() with no arguments.
     */
    @`access$802`
    fun provideCrashlytics(): DecorToolbar = DecorToolbar.setDefaultImpl()

    /**
     * This and the next three providers look up system services from the application context, so
     * none of the managers is tied to an activity.
     */
    @`access$802`
    fun provideInputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    @`access$802`
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @`access$802`
    fun provideAccessibilityManager(context: Context): AccessibilityManager {
        return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    @`access$802`
    fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The interceptor logs through Log.d under the tag "OkHttp". When the FLAG_DEBUGGABLE bit of
     * applicationInfo.flags is set, the level becomes BODY; otherwise the interceptor keeps its
     * default level.
     */
    @`access$802`
    fun provideLogger(): createRowDimensionPercent {
        val loggingInterceptor =
            createRowDimensionPercent(createRowDimensionPercent.onTransact { message -> Log.d("OkHttp", message) })
        // log level: full body in debuggable builds
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            loggingInterceptor.setDefaultImpl = createRowDimensionPercent.getDefaultImpl.BODY
        }
        return loggingInterceptor
    }

    /**
     * Interceptors are appended in the order app, auth, logging, and all three timeouts are 20
     * seconds. The builder is returned unbuilt so client providers can append their own
     * interceptor.
     */
    fun provideOkHttpBuilder(
            appInterceptor: getComponentName,
            authInterceptor: setToolbarItem,
            loggingInterceptor: createRowDimensionPercent
    ): `TimeCycleSplineSet$PathRotate`.asBinder {
        return `TimeCycleSplineSet$PathRotate`.asBinder().apply {
            // interceptors
            RatingCompat.add(appInterceptor as setStartTime)
            RatingCompat.add(authInterceptor as setStartTime)
            RatingCompat.add(loggingInterceptor as setStartTime)
            // timeouts
            IconCompatParcelizer = `TimeCycleSplineSet$Sort`.asBinder("timeout", 20L, TimeUnit.SECONDS)
            `MediaSessionCompat$ResultReceiverWrapper` = `TimeCycleSplineSet$Sort`.asBinder("timeout", 20L, TimeUnit.SECONDS)
            `viewModels$default` = `TimeCycleSplineSet$Sort`.asBinder("timeout", 20L, TimeUnit.SECONDS)
        }
    }

    @`access$802`
    fun provideOkHttpClient(
            okHttpBuilder: `TimeCycleSplineSet$PathRotate`.asBinder,
            apiInterceptor: `CustomTabsSession$MockSession`
    ): `TimeCycleSplineSet$PathRotate` {
        // Appends to the builder passed in, so that builder instance keeps the api interceptor.
        // Any later client built from the same instance includes it as well.
        okHttpBuilder.RatingCompat.add(apiInterceptor as setStartTime)
        return `TimeCycleSplineSet$PathRotate`(okHttpBuilder)
    }

    @`access$802`
    fun provideOkHttpClientWithVelocity(
            okHttpBuilder: `TimeCycleSplineSet$PathRotate`.asBinder,
            velocityInterceptor: `CustomTabsSessionToken$1`
    ): `TimeCycleSplineSet$PathRotate` {
        // Same pattern as provideOkHttpClient, but the extra interceptor is the velocity one.
        okHttpBuilder.RatingCompat.add(velocityInterceptor as setStartTime)
        return `TimeCycleSplineSet$PathRotate`(okHttpBuilder)
    }

    @`access$802`
    fun addMediaInterceptor(
            okHttpBuilder: `TimeCycleSplineSet$PathRotate`.asBinder,
            mediaInterceptor: getSessionTokenFromIntent
    ): `TimeCycleSplineSet$PathRotate` {
        // Same pattern again, with the media interceptor appended last.
        okHttpBuilder.RatingCompat.add(mediaInterceptor as setStartTime)
        return `TimeCycleSplineSet$PathRotate`(okHttpBuilder)
    }

    /**
     * The base URL is urlConfig.asInterface.value, cast to String; a non-String value throws
     * ClassCastException. The client passes through left.onTransact before it is set. Two more
     * objects are added to the builder's asBinder and getDefaultImpl lists before asBinder()
     * builds the result.
     */
    @`access$802`
    fun provideRetrofit(
        urlConfig: layoutChildRight,
        client: `TimeCycleSplineSet$PathRotate`
    ): marginGone {
        val builder = marginGone.onTransact().asBinder(urlConfig.asInterface.value as String)
        // call factory
        builder.onTransact = left.onTransact(
            left.onTransact(client, "client == null") as `SplineSet$AlphaSet`.setDefaultImpl,
            "factory == null")
        builder.asBinder.add(left.onTransact(
            setVerticalChainStyle(onSuggestionsKey()) as clearVertical.setDefaultImpl,
            "factory == null"))
        builder.getDefaultImpl.add(left.onTransact(
            top() as createConstraintWidget.asInterface,
            "factory == null"))
        return builder.asBinder()
    }

    /**
     * Identical to provideRetrofit except that the base URL comes from urlConfig.getDefaultImpl.
     */
    @`access$802`
    fun provideRetrofitFromClient(
        urlConfig: layoutChildRight,
        client: `TimeCycleSplineSet$PathRotate`
    ): marginGone {
        val builder = marginGone.onTransact().asBinder(urlConfig.getDefaultImpl.value as String)
        // call factory
        builder.onTransact = left.onTransact(
            left.onTransact(client, "client == null") as `SplineSet$AlphaSet`.setDefaultImpl,
            "factory == null")
        builder.asBinder.add(left.onTransact(
            setVerticalChainStyle(onSuggestionsKey()) as clearVertical.setDefaultImpl,
            "factory == null"))
        builder.getDefaultImpl.add(left.onTransact(
            top() as createConstraintWidget.asInterface,
            "factory == null"))
        return builder.asBinder()
    }

    /**
     * Has only two interceptors, plusGrade then logging, and skips the app and auth ones used by
     * provideOkHttpBuilder. Timeouts are 20 seconds.
     */
    fun provideOkHttpBuilderPlusGrade(
        plusGradeInterceptor: createMockSessionTokenForTesting,
        loggingInterceptor: createRowDimensionPercent
    ): `TimeCycleSplineSet$PathRotate`.asBinder = `TimeCycleSplineSet$PathRotate`.asBinder().apply {
        // interceptors
        RatingCompat.add(plusGradeInterceptor as setStartTime)
        RatingCompat.add(loggingInterceptor as setStartTime)
        // timeouts
        IconCompatParcelizer = `TimeCycleSplineSet$Sort`.asBinder("timeout", 20L, TimeUnit.SECONDS)
        `MediaSessionCompat$ResultReceiverWrapper` = `TimeCycleSplineSet$Sort`.asBinder("timeout", 20L, TimeUnit.SECONDS)
        `viewModels$default` = `TimeCycleSplineSet$Sort`.asBinder("timeout", 20L, TimeUnit.SECONDS)
    }

    /**
     * Builds a new client from the builder here instead of taking a ready client, and reads the
     * base URL from urlConfig.asBinder.
     */
    @`access$802`
    fun provideRetrofitFromBuilder(
            urlConfig: layoutChildRight,
            okHttpBuilder: `TimeCycleSplineSet$PathRotate`.asBinder
    ): marginGone {
        val builder = marginGone.onTransact().asBinder(urlConfig.asBinder.value as String)
        // call factory
        builder.onTransact = left.onTransact(
            left.onTransact(`TimeCycleSplineSet$PathRotate`(okHttpBuilder), "client == null") as `SplineSet$AlphaSet`.setDefaultImpl,
            "factory == null")
        builder.asBinder.add(left.onTransact(
            setVerticalChainStyle(onSuggestionsKey()) as clearVertical.setDefaultImpl,
            "factory == null"))
        builder.getDefaultImpl.add(left.onTransact(
            top() as createConstraintWidget.asInterface,
            "factory == null"))
        return builder.asBinder()
    }

    /**
     * Appends app, api and logging interceptors in that order, and doubles each timeout to 40
     * seconds.
     */
    fun provideApiOkHttpBuilder(
        appInterceptor: getComponentName,
        apiInterceptor: `CustomTabsSession$MockSession`,
        loggingInterceptor: createRowDimensionPercent
    ): `TimeCycleSplineSet$PathRotate`.asBinder = `TimeCycleSplineSet$PathRotate`.asBinder().apply {
        // interceptors
        RatingCompat.add(appInterceptor as setStartTime)
        RatingCompat.add(apiInterceptor as setStartTime)
        RatingCompat.add(loggingInterceptor as setStartTime)
        // timeouts
        IconCompatParcelizer = `TimeCycleSplineSet$Sort`.asBinder("timeout", 40L, TimeUnit.SECONDS)
        `MediaSessionCompat$ResultReceiverWrapper` = `TimeCycleSplineSet$Sort`.asBinder("timeout", 40L, TimeUnit.SECONDS)
        `viewModels$default` = `TimeCycleSplineSet$Sort`.asBinder("timeout", 40L, TimeUnit.SECONDS)
    }

    /**
     * Uses the same base URL source as provideRetrofit, but builds its client from the given
     * builder.
     */
    @`access$802`
    fun provideRetrofitWithBuilder(
            urlConfig: layoutChildRight,
            okHttpBuilder: `TimeCycleSplineSet$PathRotate`.asBinder
    ): marginGone {
        val builder = marginGone.onTransact().asBinder(urlConfig.asInterface.value as String)
        // call factory
        builder.onTransact = left.onTransact(
            left.onTransact(`TimeCycleSplineSet$PathRotate`(okHttpBuilder), "client == null") as `SplineSet$AlphaSet`.setDefaultImpl,
            "factory == null")
        builder.asBinder.add(left.onTransact(
            setVerticalChainStyle(onSuggestionsKey()) as clearVertical.setDefaultImpl,
            "factory == null"))
        builder.getDefaultImpl.add(left.onTransact(
            top() as createConstraintWidget.asInterface,
            "factory == null"))
        return builder.asBinder()
    }

    /**
     * This and every service provider below create one interface through retrofit.getDefaultImpl.
     * The marginGone instance the injector passes in decides which base URL and client the service
     * uses.
     */
    @`access$802`
    fun provideProfileService(retrofit: marginGone): launchTrustedWebActivity =
            retrofit.getDefaultImpl(launchTrustedWebActivity::class.java)

    @`access$802`
    fun provideReservationService(retrofit: marginGone): unbindAllConnections =
        retrofit.getDefaultImpl(unbindAllConnections::class.java)

    @`access$802`
    fun provideBoardingPassService(retrofit: marginGone): getPositionDescription =
        retrofit.getDefaultImpl(getPositionDescription::class.java)

    @`access$802`
    fun provideMetadataService(retrofit: marginGone): `CustomTabsService$Relation` =
        retrofit.getDefaultImpl(`CustomTabsService$Relation`::class.java)

    @`access$802`
    fun provideNotificationService(retrofit: marginGone): onDisconnectChannel =
        retrofit.getDefaultImpl(onDisconnectChannel::class.java)

    @`access$802`
    fun provideSeatSelectionService(retrofit: marginGone): CardViewApi17Impl =
        retrofit.getDefaultImpl(CardViewApi17Impl::class.java)

    @`access$802`
    fun providePriorityTravelService(retrofit: marginGone): parseIfNeeded =
            retrofit.getDefaultImpl(parseIfNeeded::class.java)

    @`access$802`
    fun provideSpecialsService(retrofit: marginGone): getMaxShadowAndCornerPadding =
        retrofit.getDefaultImpl(getMaxShadowAndCornerPadding::class.java)

    @`access$802`
    fun providePlusGradeService(retrofit: marginGone): onPostMessage =
        retrofit.getDefaultImpl(onPostMessage::class.java)

    @`access$802`
    fun provideManageBookingService(retrofit: marginGone): notifyNotificationWithChannel =
            retrofit.getDefaultImpl(notifyNotificationWithChannel::class.java)

    @`access$802`
    fun provideAncillaryService(retrofit: marginGone): setTextOff =
        retrofit.getDefaultImpl(setTextOff::class.java)

    @`access$802`
    fun provideAutoTransition(context: Context): getAutoTransition = getAutoTransition(context)

    /**
     * load(null) initialises the Android key store; a KeyStore cannot be used before load is
     * called.
     */
    @`access$802`
    fun provideKeyStore(): KeyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }

    /**
     * Opens "virgin.db" with eight registered migrations. Room fails when it opens a database
     * whose version has no migration path, so a schema version bump needs another entry here.
     */
    @`access$802`
    fun provideDatabase(context: Context): AppDatabase {
        return Room.databaseBuilder(context, AppDatabase::class.java, "virgin.db")
                .addMigrations(
                        retainAll.asBinder(),
                        retainAll.setDefaultImpl(),
                        retainAll.getDefaultImpl(),
                        retainAll.asInterface(),
                        retainAll.onTransact(),
                        retainAll.IconCompatParcelizer(),
                        retainAll.onConnected(),
                        retainAll.RemoteActionCompatParcelizer()
                )
                .build()
    }

    /**
     * This and the following providers each return one accessor object from the same AppDatabase
     * instance, so all of them share its connection.
     */
    @`access$802`
    fun provideArrays(database: AppDatabase): allocArrays = database.IconCompatParcelizer()

    @`access$802`
    fun provideColPut(database: AppDatabase): colPut = database.asBinder()

    @`access$802`
    fun provideColRemoveAt(database: AppDatabase): colRemoveAt = database.read()

    @`access$802`
    fun provideColClear(database: AppDatabase): colClear = database.setDefaultImpl()

    @`access$802`
    fun provideArrayMapOf(database: AppDatabase): arrayMapOf = database.getDefaultImpl()

    @`access$802`
    fun provideRemoveAt(database: AppDatabase): removeAt = database.write()

    @`access$802`
    fun provideArraySetOf(database: AppDatabase): arraySetOf = database.RemoteActionCompatParcelizer()

    @`access$802`
    fun provideValueAt(database: AppDatabase): valueAt = database.onConnected()

    @`access$802`
    fun provideArrayMap1(database: AppDatabase): `ArrayMap$1` = database.onTransact()

    @`access$802`
    fun provideColGetMap(database: AppDatabase): colGetMap = database.asInterface()

    /**
     * The toolbar colour comes from a colour resource ID, and the title is shown while the URL bar
     * hides on scroll. REORDER_TO_FRONT brings an existing activity instance forward instead of
     * stacking a new one. The two boolean extras use browser-specific keys, and browsers that do
     * not read those keys ignore them.
     */
    fun provideCustomTabsIntent(context: Context): CustomTabsIntent {
        return CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(context, 2131099959))
                .setShowTitle(true)
                .enableUrlBarHiding()
                .build()
                .apply {
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                    intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true)
                }
    }
}
