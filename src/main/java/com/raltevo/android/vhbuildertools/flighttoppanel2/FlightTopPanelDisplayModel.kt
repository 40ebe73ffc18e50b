/*
 * Holds what a flight top panel shows: a title with its colour, a background colour, and optional
 * links and subtitle colour, both null by default.
 */
package com.raltevo.android.vhbuildertools.flighttoppanel2

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.headers.LinkTextData

data class FlightTopPanelDisplayModel(
    val title: String,
    val titleColor: Color,
    val linkTextDataList: ImmutableList<LinkTextData>? = null,
    val subTitleColor: Color? = null,
    val backgroundColor: Color,
)
