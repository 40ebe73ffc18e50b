package com.telmebex.vaapp.screen.home

/**
 * Where a Home banner sends the user: the system settings (OS upgrade) or a web page (a banner's
 * target URL). HomeViewModel emits these on bannerEvents and HomeView opens them.
 */
sealed class NavigationEvent {
    object OpenSettings : NavigationEvent()
    data class OpenUrl(val url: String?) : NavigationEvent()
}
