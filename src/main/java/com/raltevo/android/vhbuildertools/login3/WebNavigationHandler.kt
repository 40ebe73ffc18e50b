package com.raltevo.android.vhbuildertools.login3

interface WebNavigationHandler {
    /** Returns true to cancel internal navigation */
    fun shouldOverrideUrl(url: String?): Boolean

    /** Called when a page has finished loading */
    fun onPageLoaded(url: String?)

    /** Called when a page fails to load */
    fun onLoadError(url: String?)
}
