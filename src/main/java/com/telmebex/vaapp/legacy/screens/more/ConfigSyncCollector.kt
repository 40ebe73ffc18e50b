package com.telmebex.vaapp.legacy.screens.more

import kotlinx.coroutines.rx2.await

/**
 * The Boolean value is ignored; every call waits for a fresh refresh of the stored bookings.
 */
class ConfigSyncCollector(
    private val viewModel: MoreViewModel
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) =
        viewModel.reservationRepository.refresh().await()
}
