/*
 * Holds a sheet title and its menu actions, both empty by default.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class BottomSheetDataModel(
    val title: String = "",
    val menuAction: ImmutableList<MenuAction> = persistentListOf()
)
