/*
 * Mutually exclusive upgrade outcomes; only UpgradeEligible carries data, a FlightIdentifier,
 * while the other four are singletons with generated toString.
 */
package com.telmebex.vaapp.screen.home

sealed class UpgradeStatus {
	data class UpgradeEligible(
		val flightIdentifier: com.raltevo.android.vhbuildertools.flightdetails3.FlightData.FlightIdentifier,
	) : UpgradeStatus()

	data object CheckedIn : UpgradeStatus()
	data object BusinessClass : UpgradeStatus()
	data object AlreadyEconomyXUpgraded : UpgradeStatus()
	data object UpgradeIneligible : UpgradeStatus()
}
