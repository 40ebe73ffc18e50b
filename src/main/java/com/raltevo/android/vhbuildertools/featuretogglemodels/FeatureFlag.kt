/*
 * Each flag is a singleton carrying the key that the client looks up and the value used when the
 * client has none. Boolean flags here default to false because none passes a default. JSON flags
 * default to null and carry the Type that their text is parsed into, and Toggle narrows
 * BooleanFlag to a closed set.
 */
package com.raltevo.android.vhbuildertools.featuretogglemodels

import java.lang.reflect.Type

/**
 * A flag of the feature flag service: its key and the value that it answers while the service has
 * no value for it.
 */
sealed class FeatureFlag<T>(val key: String, val defaultValue: T) {

    open class BooleanFlag(key: String, defaultValue: Boolean = false) : FeatureFlag<Boolean>(key, defaultValue) {
        object NativeBagTracking : BooleanFlag("nativeBagTracking")

        /** Whether sign-in goes through CIAM (LoginManager) rather than the older web login. */
        object Ciam {
            object Enabled : BooleanFlag("ciamEnabled")
        }
        object ShareTrip : BooleanFlag("shareTrip")
        object QrCheckIn : BooleanFlag("qrCheckIn")
        object QrWetLeaseFlightStatus : BooleanFlag("qrWetLeaseFlightStatus")
        object ProfileEnabled : BooleanFlag("profileEnabled")
        object FeatureOne : BooleanFlag("featureOne")
        object FeatureTwo : BooleanFlag("featureTwo")
        object NfsCalendarPricing : BooleanFlag("nfsCalendarPricing")
        object DebugTripInjection : BooleanFlag("debugTripInjection")
        object VelocityPromo : BooleanFlag("velocityPromo")
    }

    /**
     * A flag whose value is JSON, read into [type].
     */
    open class JsonFlag<T>(key: String, defaultValue: T, val type: Type) : FeatureFlag<T>(key, defaultValue) {
        /**
         * Key groups flags held as vals; each is created when Key is first accessed.
         */
        object Key {
            /**
             * A JSON array flag: its type is the array class, and its null default is what callers
             * get before the client is ready.
             */
            val MBOXES = JsonFlag<Array<LDMBoxData>?>("mboxes", null, Array<LDMBoxData>::class.java)
            val OS_SUNSET = JsonFlag<OsSunsetFlag?>("osSunset", null, OsSunsetFlag::class.java)
            val SPECIAL_EVENT_THEME = JsonFlag<SpecialEventTheme?>("specialEventTheme", null, SpecialEventTheme::class.java)
            /** The ports whose departures the flight readiness tool's live notifications follow. */
            val LIVE_ACTIVITY_PORTS = JsonFlag<Array<LiveActivitySupportPort>?>("liveActivityPorts", null, Array<LiveActivitySupportPort>::class.java)
        }
        /** The tab bar's "new feature" badges: its version and the tabs it marks. */
        object NewFeatureTabs : JsonFlag<NewFeature?>("newFeatureTabs", null, NewFeature::class.java)
    }

    /**
     * Feature switches, off unless the service turns them on.
     */
    sealed class Toggle(key: String) : BooleanFlag(key) {
        /**
         * Toggle is sealed, so a when over it can name these four objects without an else branch.
         */
        object FlightReadinessTool : Toggle("flightReadinessTool")
        object Nfs : Toggle("nfs")
        object CarTrawler : Toggle("carTrawler")
        object HopperHotels : Toggle("hopperHotels")
    }
}
