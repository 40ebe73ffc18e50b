/*
 * Result of an upgrade check: eligible with a URL, or not eligible.
 */
package com.raltevo.android.vhbuildertools.upgrades

sealed class UpgradeEligibility<out T> {
    data class Eligible<out T>(val url: String) : UpgradeEligibility<T>()
    data object NotEligible : UpgradeEligibility<Nothing>()
}
