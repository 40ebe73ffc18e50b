package com.raltevo.android.vhbuildertools.bottomsheet

import com.raltevo.android.vhbuildertools.collections.ButtonListFactory
import kotlinx.collections.immutable.ImmutableList

/**
 * Both fields default, so an empty model with a blank title and the factory's list can be built
 * with no arguments.
 */
data class BottomSheetDataModel(
    val title: String = "",
    val menuAction: ImmutableList<MenuAction> = ButtonListFactory.create()
)
