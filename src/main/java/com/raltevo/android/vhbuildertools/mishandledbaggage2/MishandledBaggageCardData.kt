package com.raltevo.android.vhbuildertools.mishandledbaggage2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.OpenInNew
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.raltevo.android.vhbuildertools.headers.VACardTextTheme

/**
 * Data class for mishandled baggage card UI
 *
 * @property titleIcon The title icon to display on the card
 * @property titleIconTintColor The tint color of the title icon
 * @property title The tile text to display on the card
 * @property body The body text to display on the card
 * @property primaryOptionText The primary option text
 * @property secondaryOptionText The secondary option text
 * @property secondaryVisibility To hide/show the secondary option text
 * @property titleTextTheme The title text theme
 * @property bodyTextTheme The body text theme
 * @property primaryOptionTextTheme The primary option text theme
 * @property secondaryOptionTextTheme The secondary option text theme
 * @property backgroundColor The background color
 * @property secondaryOptionIcon The secondary option icon
 */
data class MishandledBaggageCardData(
    val titleIcon: ImageVector?,
    val titleIconTintColor: Color,
    val title: String,
    val body: String,
    val primaryOptionText: String? = null,
    val secondaryOptionText: String? = null,
    val titleTextTheme: VACardTextTheme,
    val bodyTextTheme: VACardTextTheme,
    val primaryOptionTextTheme: VACardTextTheme? = null,
    val secondaryOptionTextTheme: VACardTextTheme? = null,
    val backgroundColor: Color,
    val secondaryVisibility: Boolean = false,
    val secondaryOptionIcon: ImageVector? = Icons.Rounded.OpenInNew,
)
