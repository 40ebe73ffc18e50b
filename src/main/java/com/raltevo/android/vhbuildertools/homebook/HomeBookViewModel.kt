/*
 * Reads the three flags once when it is constructed, so later flag changes do not reach an
 * existing instance. Item taps are forwarded to the router together with the matching flag value.
 */
package com.raltevo.android.vhbuildertools.homebook

import androidx.lifecycle.ViewModel

import com.raltevo.android.vhbuildertools.model.HomeBookItemType

class HomeBookViewModel(
    homeBookInteractor: HomeBookInteractor,
) : ViewModel() {

    private val hopperHotelsEnabled = homeBookInteractor.isHopperHotelsEnabled()

    private val carTrawlerEnabled = homeBookInteractor.isCarTrawlerEnabled()

    val nfsDisabled = homeBookInteractor.isNfsDisabled()

    /**
     * Set by the caller after construction; while it is null, item clicks do nothing.
     */
    var router: HomeBookRouter? = null

    fun onItemClick(itemType: HomeBookItemType) {
        when (itemType) {
            HomeBookItemType.Default -> router?.openDefaultBook()
            is HomeBookItemType.Nfs -> router?.openNfs(nfsDisabled)
            HomeBookItemType.HopperHotels -> router?.openHopperHotels(hopperHotelsEnabled)
            HomeBookItemType.CarTrawler -> router?.openCarTrawler(carTrawlerEnabled)
        }
    }
}
