/*
 * Rewrites event data maps before tracking. It fills screen and element keys from the app variant,
 * screen name and action, adds the user agent, sets or strips the plain and hashed velocity id,
 * and copies old key names onto current ones. The extensions on read-only maps copy their receiver
 * with toMutableMap and return that copy, so the caller's map is left as it was. applyVelocityId
 * instead edits its receiver and returns that same instance. Inside mapLegacyKeys, the order of
 * the private copyKey calls decides which old key wins when several feed one new key.
 */
package com.raltevo.android.vhbuildertools.tealium

import com.raltevo.android.vhbuildertools.a9.AppVariant
import com.raltevo.android.vhbuildertools.a9.isVirginApp
import com.raltevo.android.vhbuildertools.utils.Sha256Hasher

/**
 * Transformations of Tealium event data.
 */
object TealiumDataMapper {

    /**
     * Only applied when ev.eventElementName is not already set.
     */
    fun Map<String, String?>.enrichEvent(
        appName: AppVariant,
        screenName: String,
        action: String
    ): Map<String, String?> {
        // An existing entry for this key makes the method return the receiver unchanged, even when
        // its value is null, so no screen or action keys are added either.
        if (containsKey("ev.eventElementName")) return this

        // Builds the element name. Under isVirginApp, an action already starting with appId is
        // kept, "view" becomes appId:screenName and any other action gets an appId: prefix.
        // Otherwise "view" yields appId:screenName:view:legacyTrackAction and other actions give
        // action:legacyTrackAction. For example, with appId "x", screen "Home" and action "tap",
        // the first branch gives "x:tap".
        val value = when {
            appName.isVirginApp -> when {
                // Keeps an action that already carries the app prefix from being prefixed twice.
                action.startsWith(appName.appId) -> action
                action == ElementType2.View.value ->
                    appName.appId + ":" + screenName
                else ->
                    appName.appId + ":" + action
            }
            else -> when {
                action == ElementType2.View.value ->
                    appName.appId +
                            ":" + screenName +
                            ":" + action +
                            ":" + appName.legacyTrackAction
                else ->
                    action + ":" + appName.legacyTrackAction
            }
        }

        // Existing values for these keys in the copy are overwritten; only ev.eventElementName was
        // checked to be absent.
        return toMutableMap().apply {
            // page.pageName, current_screen and ev.eventScreen all receive the same value:
            // appId:screenName under isVirginApp, otherwise the bare screen name.
            put(
                "page.pageName",
                if (appName.isVirginApp) "${appName.appId}:$screenName"
                else screenName
            )
            put(
                "current_screen",
                if (appName.isVirginApp) "${appName.appId}:$screenName"
                else screenName
            )
            put(
                "ev.eventScreen",
                if (appName.isVirginApp) "${appName.appId}:$screenName"
                else screenName
            )
            // ev.eventName takes the screen name, not the action, and is never prefixed.
            put("ev.eventName", screenName)
            put("ev.eventElementName", value)
            put("ev.eventAction", appName.legacyTrackAction)
            // These two keys keep the unmodified screen name and action for every variant.
            put("m.event.eventScreen", screenName)
            put("m.event.eventName", action)
        }
    }

    /**
     * Returns a copy with app.userAgent set, replacing any value the receiver had.
     */
    fun Map<String, String?>.addUserAgent(appName: AppVariant): Map<String, String?> =
        toMutableMap().apply {
            put("app.userAgent", appName.userAgent)
        }

    /** Copies value from [oldKey] to [newKey] if [oldKey] is present. */
    private fun MutableMap<String, String?>.copyKey(oldKey: String, newKey: String) =
        apply { get(oldKey)?.let { put(newKey, it) } }

    /** Sets or removes the plain and hashed velocity id entries in place. */
    fun MutableMap<String, String?>.applyVelocityId(
        appName: AppVariant,
        isAdobe: Boolean
    ): MutableMap<String, String?> {
        // A missing key and a null value both give null here.
        val velocityId = get("user.velocityId")
        // Null or empty ids are replaced by the literal "noValue" rather than hashed, so any
        // hashed entry written below holds either the hash or "noValue".
        val velocityHashed = if (velocityId.isNullOrEmpty()) "noValue" else Sha256Hasher.hash(velocityId)
        // The first matching branch wins. The isAdobe cases ignore whether an id is present, and
        // only non-Adobe data drops both keys when the id is null or empty.
        when {
            // With isVirginApp under isAdobe, the plain key itself holds the hash or "noValue",
            // and any existing user.velocityIdHashed is left untouched.
            isAdobe && appName.isVirginApp -> {
                put("user.velocityId", velocityHashed)
            }
            // Other isAdobe data keeps only the hashed key, so the plain id leaves the map.
            isAdobe -> {
                remove("user.velocityId")
                put("user.velocityIdHashed", velocityHashed)
            }
            // Removes both keys, including a hashed value set earlier by other code.
            velocityId.isNullOrEmpty() -> {
                remove("user.velocityId")
                remove("user.velocityIdHashed")
            }
            else -> {
                // Writes the same plain id back and adds its hash beside it.
                put("user.velocityId", velocityId)
                put("user.velocityIdHashed", velocityHashed)
            }
        }
        // Returns the receiver itself, not a copy, so every change is seen by whoever else holds
        // this map.
        return this
    }


    /**
     * Maps legacy keys -> new Tealium key names.
     */
    fun Map<String, String?>.mapLegacyKeys(): Map<String, String?> =
        toMutableMap().apply {
            // User
            copyKey("user.state", "user.memberStatus")
            // Each copy leaves the old key in place and runs only when the old value is non-null.
            // The new key is overwritten, so among several sources for one target the last
            // non-null one wins.
            copyKey("user.tier", "user.velocityTier")
            copyKey("user.subtier", "user.velocitySubTier")
            copyKey("ev.gamifiedOnboardingState", "user.gamifiedOnboardingState")
            copyKey("user.membership_id", "user.velocityIdHashed")

            // Trip / travel
            copyKey("trip.fare_class", "trip.travelClass")
            // For trip.travelClass, fareclass beats fare_class, which beats trip.fare_class,
            // because later copies overwrite earlier ones.
            copyKey("fare_class", "trip.travelClass")
            copyKey("fareclass", "trip.travelClass")

            // Same rule here: faretype beats fare_type, which beats trip.fare_type.
            copyKey("trip.fare_type", "trip.flightType")
            copyKey("fare_type", "trip.flightType")
            copyKey("faretype", "trip.flightType")

            copyKey("destination", "trip.destination")
            copyKey("origin_name", "trip.origin")

            // Build cityPair from origin + destination
            if (containsKey("trip.origin") && containsKey("trip.destination")) {
                // Runs after the origin and destination copies so their new values feed the pair;
                // for example, origin "A" and destination "B" give "A - B".
                put(
                    "trip.cityPair",
                    this["trip.origin"] +
                        " - " +
                        this["trip.destination"]
                )
            }

            // passenger overrides passenger_number when both are non-null.
            copyKey("passenger_number", "trip.totalPassengers")
            copyKey("passenger", "trip.totalPassengers")

            // The new-style names come second, so pointsPercent and pointsTotal win over
            // percentage and delta.
            copyKey("percentage", "trip.pointsPercent")
            copyKey("pointsPercent", "trip.pointsPercent")
            copyKey("delta", "trip.pointsTotal")
            copyKey("pointsTotal", "trip.pointsTotal")
            copyKey("tab_name", "trip.destinationCategory")
            copyKey("subcategory", "trip.destinationSubCategory")
            copyKey("taxes", "trip.taxes")

            // Application
            copyKey("source", "page.application")
            copyKey("previous_screen", "page.previousPageName")
            // Only the letter case of the key changes here.
            copyKey("page.pagename", "page.pageName")

            // Offers
            copyKey("offer_type", "ev.offer.offerType")
            copyKey("ev.partnerCategory", "ev.offer.partnerCategory")
            copyKey("partnerCategory", "ev.offer.partnerCategory")
            copyKey("ev.partnerName", "ev.offer.partnerName")
            copyKey("ev.offerid", "ev.offer.offerId")
            copyKey("offerid", "ev.offer.offerId")
            copyKey("activation_offer", "ev.offer.activationOffer")
            copyKey("offer_activated", "ev.offer.offerActivated")
            copyKey("activation_end_date", "ev.offer.activationEndDate")

            // Filters / view
            copyKey("trip.pinnedTripsFilterVisible", "ev.filterVisible")

            // Interaction / link
            copyKey("selected_app_icon", "ev.hyperlinkElementName")
            // section wins over selected_app_icon when both are non-null.
            copyKey("section", "ev.hyperlinkElementName")
            // Among the sources feeding ev.linkName, the last non-null one wins; option_selected
            // is also copied last, so it outranks the rest.
            copyKey("tab_selected", "ev.linkName")
            copyKey("name", "ev.linkName")
            copyKey("option_selected", "ev.linkName")
            copyKey("item", "ev.linkName")
            copyKey("link_name", "ev.linkName")
            copyKey("contact_us_selected", "ev.linkName")
            copyKey("user_changed", "ev.linkName")
            copyKey("edit_account_family_pool_action", "ev.linkName")
            copyKey("option_selected", "ev.linkName")
            // hyperlink_address has the final say for ev.linkUrl.
            copyKey("eventElementDestination", "ev.linkUrl")
            copyKey("outbound_link", "ev.linkUrl")
            copyKey("hyperlink_address", "ev.linkUrl")
            copyKey("search_term", "ev.searchQuery")
            copyKey("hyperlink_label", "ev.hyperlinkLabel")
            copyKey("position_in_carousel", "ev.carouselPosition")
            copyKey("brands_position", "ev.brandPosition")

            // Events / error
            copyKey("event_name", "ev.eventName")
            copyKey("event_screen", "ev.eventScreen")
            // activation_fail replaces error_message when both are present.
            copyKey("error_message", "error.errorMessage")
            copyKey("activation_fail", "error.errorMessage")

            // Tealium visitor ID
            copyKey("tealium.visitorID", "cp.utag_main_v_id")

            // Campaign / booking
            copyKey("promo_code", "campaign.promoCode")
            copyKey("pnr", "booking.pnr")

            // Metadata version, added when missing
            if (!containsKey("ev.vaMetaDataVersion")) {
                // The default is added only when the key is absent; a key that is present with a
                // null value stays null.
                put("ev.vaMetaDataVersion", "3")
            }
        }

}
