/*
 * Turns each upstream OS sunset flag into a banner style whose callbacks reach back into the home
 * view model.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bannerstyle.BannerStyleSet
import com.raltevo.android.vhbuildertools.featuretogglemodels.OsSunsetFlag
import com.raltevo.android.vhbuildertools.ossunset.OsSunsetBannerStyles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Builds the banner style for each OS sunset flag; a missing flag yields no banner.
class BannerStateFlow(
    private val upstream: Flow<OsSunsetFlag?>,
    private val home: HomeViewModel
) : Flow<BannerStyleSet?> {
    override suspend fun collect(collector: FlowCollector<BannerStyleSet?>) {
        upstream.collect { flag ->
            val style = flag?.let {
                // The availability callback gets the flag and view model, and the upgrade handler
                // gets the view model. A null flag builds neither and emits null.
                OsSunsetBannerStyles.createBannerStyle(it, ValueAvailableCallback(it, home), UpgradeClickHandler(home))
            }
            collector.emit(style)
        }
    }
}
