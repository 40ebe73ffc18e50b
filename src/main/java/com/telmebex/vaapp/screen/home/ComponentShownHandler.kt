package com.telmebex.vaapp.screen.home

import com.telmebex.vaapp.screen.home.HomeComponent

/**
 * Function object that reports a home component as shown to the home view model for tracking.
 */
internal class ComponentShownHandler(
    private val receiver: HomeViewModel
) : Function1<HomeComponent, Unit> {

    fun forwardComponentShown(p0: HomeComponent) {
        receiver.trackComponentShown(p0)
    }

    override operator fun invoke(p0: HomeComponent) = forwardComponentShown(p0)
}
