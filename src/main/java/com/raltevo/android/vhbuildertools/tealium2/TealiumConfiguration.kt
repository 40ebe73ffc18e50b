/*
 * Groups four string settings with fixed defaults into one data class value.
 */
package com.raltevo.android.vhbuildertools.tealium2

data class TealiumConfiguration(
    val accountName: String = "virgin",
    val profileName: String = "main",
    val dataSourceId: String = "8lbw29",
    val instanceName: String = "tealium_android_app",
)
