package com.raltevo.android.vhbuildertools.headers

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each option's text, theme, action and icon are all nullable, so a card can show no option, one
 * option, or both.
 */
data class VACardAttributes(
    val cardIcon: VACardIcon,
    val titleText: String,
    val titleTextTheme: CardTextTheme,
    val bodyText: String,
    val bodyTextTheme: CardTextTheme,
    val primaryOptionText: String?,
    val primaryOptionTextTheme: CardTextTheme?,
    val primaryOptionAction: (() -> Unit)?,
    val primaryOptionIcon: VACardIcon?,
    val secondaryOptionText: String?,
    val secondaryOptionTextTheme: CardTextTheme?,
    val secondaryOptionAction: (() -> Unit)?,
    val secondaryOptionIcon: ImageVector?,
)
