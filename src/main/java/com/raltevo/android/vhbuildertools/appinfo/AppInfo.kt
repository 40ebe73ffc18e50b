package com.raltevo.android.vhbuildertools.appinfo

/**
 * The app's version and the prefix, platform and schema version that its analytics data carries.
 */
data class AppInfo(
    val version: String,
    val prefix: String,
    val platform: String,
    val schemaVersion: String
)
