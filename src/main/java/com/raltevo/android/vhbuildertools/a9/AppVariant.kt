/*
 * Lists the app variants, each with an app id, a user agent and a legacy tracking action.
 */
package com.raltevo.android.vhbuildertools.a9

enum class AppVariant(
    val appId: String,
    @Suppress("MemberVisibilityCanBePrivate") val userAgent: String,
    val legacyTrackAction: String
) {
    VA("virginaus:app", "virgin_app_android", ""),
    /**
     * Shares VA's user agent, and only its app id differs.
     */
    VA2("virginaus-app", "virgin_app_android", ""),
    VFF("velocity-app", "velocity_app_android", "vffLegacy");
}
