/*
 * Describes one bottom-sheet menu row with a click callback.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import androidx.annotation.DrawableRes

/**
 * isLoading and isEnabled are var, so changing them alters equals and hashCode.
 */
data class MenuAction(
    val title: String,
    val details: String?,
    @DrawableRes val titleIcon: Int?,
    @DrawableRes val trailingIcon: Int? = null,
    var isLoading: Boolean = false,
    var isEnabled: Boolean = true,
    val onClick: () -> Unit,
    val sparkleChip: SparkleChip? = null
)
