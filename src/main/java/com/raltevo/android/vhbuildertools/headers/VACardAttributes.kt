/*
 * Holds everything needed to draw a card: a required icon, title and body text with their themes,
 * and two optional action options. The primary option's icon is a VACardIcon with tint, while the
 * secondary option's icon is a bare ImageVector.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.ui.graphics.vector.ImageVector

data class VACardAttributes(
    val cardIcon: VACardIcon,
    val titleText: String,
    val titleTextTheme: VACardTextTheme,
    val bodyText: String,
    val bodyTextTheme: VACardTextTheme,
    val primaryOptionText: String?,
    val primaryOptionTextTheme: VACardTextTheme?,
    val primaryOptionAction: (() -> Unit)?,
    val primaryOptionIcon: VACardIcon?,
    val secondaryOptionText: String?,
    val secondaryOptionTextTheme: VACardTextTheme?,
    val secondaryOptionAction: (() -> Unit)?,
    val secondaryOptionIcon: ImageVector?,
)
