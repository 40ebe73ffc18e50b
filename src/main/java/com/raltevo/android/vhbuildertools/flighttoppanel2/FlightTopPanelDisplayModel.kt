package com.raltevo.android.vhbuildertools.flighttoppanel2

import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.collections.ItemList
import com.raltevo.android.vhbuildertools.headers.LinkTextData

/**
 * Display data for the flight top panel; the links and subtitle colour are optional and default to
 * null.
 */
data class FlightTopPanelDisplayModel(
    val title: String,
    val titleColor: Color,
    val linkTextDataList: ItemList<LinkTextData>? = null,
    val subTitleColor: Color? = null,
    val backgroundColor: Color,
)
