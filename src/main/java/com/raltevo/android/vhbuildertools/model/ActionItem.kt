/*
 * Data class equality includes the event lambda, which compares by identity, so two items with the
 * same title and icon but separate lambdas are unequal.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.annotation.DrawableRes

/**
 * An entry of the Book section on Home (book a flight, hotels, car hire): its title, its icon and
 * what a tap does.
 */
data class ActionItem(
    val title: String,
    val iconPath: IconPath,
    val event: () -> Unit,
) {
    data class IconPath(@DrawableRes val drawableRes: Int, val contentDescription: String?)
}
