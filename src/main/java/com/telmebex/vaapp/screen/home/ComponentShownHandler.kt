/*
 * Adapts HomeViewModel.onComponentSelected to a (BannerType) -> Unit callback; each invocation
 * passes the banner type through unchanged.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.BannerType

internal class ComponentShownHandler(
    private val receiver: HomeViewModel
) : Function1<BannerType, Unit> {

    fun forwardComponentShown(bannerType: BannerType) {
        receiver.onComponentSelected(bannerType)
    }

    override operator fun invoke(p0: BannerType) = forwardComponentShown(p0)
}
