/*
 * Closed set of home screen events; only MembershipCardClick carries a value, the tapped
 * VelocityTier, so exhaustive when branches need no else.
 */
package com.telmebex.vaapp.screen.home

sealed class HomeEvent {
	object Refresh : HomeEvent()
	object Back : HomeEvent()
	data class MembershipCardClick(val tier: com.raltevo.android.vhbuildertools.tiers.VelocityTier) : HomeEvent()
	object Close : HomeEvent()
	object LoginClick : HomeEvent()
	object LoginBannerClick : HomeEvent()
	object ProfileClick : HomeEvent()
}
