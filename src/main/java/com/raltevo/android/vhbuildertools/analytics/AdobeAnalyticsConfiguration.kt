/*
 * Holds the settings for setting up the Adobe mobile SDK: an optional launch config and app id,
 * debug and store flags, the app variant, and the list of extension classes to use.
 */
package com.raltevo.android.vhbuildertools.analytics

import com.adobe.marketing.mobile.C
import com.adobe.marketing.mobile.S
import com.adobe.marketing.mobile.T
import com.adobe.marketing.mobile.c
import com.raltevo.android.vhbuildertools.a9.AppVariant
import com.adobe.marketing.mobile.Extension
import com.raltevo.android.vhbuildertools.extensions.PrimaryExtension
import com.raltevo.android.vhbuildertools.extensions.SecondaryExtension

/**
 * Only appName has no default, so every caller must pass it. The defaults leave both ids null,
 * turn debug on and store off, and supply eight extension classes, including PrimaryExtension and
 * SecondaryExtension.
 */
data class AdobeAnalyticsConfiguration(
    val adobeLaunchConfig: String? = null,
    val adobeCloudPlatformAppId: String? = null,
    val isDebug: Boolean = true,
    val isStore: Boolean = false,
    val appName: AppVariant,
    val extensions: List<Class<out Extension>> = listOf(
        com.adobe.marketing.mobile.b.a,
        S.a_5,
        com.adobe.marketing.mobile.a.a,
        C.a_5,
        PrimaryExtension.EXTENSION,
        SecondaryExtension.EXTENSION,
        T.a,
        c.a
    )
)
