package com.raltevo.android.vhbuildertools.flightshare

import com.raltevo.android.vhbuildertools.sharetrip.FlightToShareData
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripVisibility

/**
 * A ViewState for Share Trip Bottom Sheet
 * @property data A list of [FlightToShareData]
 * @property shareButtonLoading A status of the share button in the bottom sheet
 * @property viewState Defines the state of the Share Trip
 */
data class ShareTripBottomSheetDataViewState(
    val data: List<FlightToShareData> = emptyList(),
    val shareButtonLoading: Boolean = false,
    val viewState: ShareTripVisibility = ShareTripVisibility.Hide,
)
