/*
 * Builds a compact version code from the Mobile Core and Analytics extension versions, which
 * default to the versions those SDKs report. formatVersionString hands both strings to
 * buildVersionCode, which splits an optional suffix off the core version and pads each version
 * through padVersion. The result is "AND", then the suffix or "N", then the Analytics code, then
 * the core code.
 */
package com.raltevo.android.vhbuildertools.analytics10

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.MobileCore
import com.raltevo.android.vhbuildertools.hostbridge.StringValidator

object ExtensionVersionFormatter {
    fun formatVersionString(
        coreExtensionVersion: String = MobileCore.extensionVersion(),
        analyticsExtensionVersion: String = Analytics.extensionVersion()
    ): String {
        val versionString: String = buildVersionCode(coreExtensionVersion, analyticsExtensionVersion)
        return if (StringValidator.isBlank(versionString)) {
            "unknown"
        } else {
            versionString
        }
    }

    // Turns "x.y.z" into a six-digit code, zero-padding single-digit parts.
    private fun padVersion(versionString: String): String {
        val components: List<String> = versionString.split(".")
        // Any version without exactly three dot-separated parts becomes "000000". Parts with two
        // or more digits are kept whole, so the result can be longer than six characters.
        if (components.size == 3) {
            val major: String = if (components[0].length == 1) "0" + components[0] else components[0]
            val minor: String = if (components[1].length == 1) "0" + components[1] else components[1]
            val micro: String = if (components[2].length == 1) "0" + components[2] else components[2]

            return major + minor + micro
        }
        return "000000"
    }

    private fun buildVersionCode(mobileCoreVersion: String, analyticsVersion: String): String {
        var extensionSuffix = "N"
        var extensionVersion: String = mobileCoreVersion

        val components: List<String> = mobileCoreVersion.split("-")
        // Only a version with exactly one hyphen is split. For example, "2.0.1-X" gives suffix "X"
        // and version "2.0.1".
        if (components.size == 2) {
            extensionVersion = components[0]
            extensionSuffix = components[1]
        }
        val paddedCoreExtensionVersion: String = padVersion(extensionVersion)
        val paddedAnalyticsExtensionVersion: String = padVersion(analyticsVersion)
        // Core "1.8.3" and Analytics "1.2.10" give "ANDN" + "010210" + "010803", which is
        // "ANDN010210010803".
        return "AND" + extensionSuffix + paddedAnalyticsExtensionVersion + paddedCoreExtensionVersion
    }
}
