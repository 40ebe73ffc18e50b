/*
 * Builds a bottom sheet configuration whose colours are composable lambdas, evaluated when the
 * sheet is composed rather than stored as fixed values. Constructor arguments are kept in private
 * properties and exposed through the BottomSheetConfig overrides. The subtitle getter returns null
 * whatever argument was passed. Equality, hashing and toString are written by hand so that they
 * cover the stored properties and treat the subtitle as a constant null.
 */
package com.raltevo.android.vhbuildertools.sharetrip

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetButtonConfig
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetCloseButtonConfig
import com.raltevo.android.vhbuildertools.Fa.BottomSheetConfig
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetHeadingConfig
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetImageCardConfig
import com.raltevo.android.vhbuildertools.Fa.BottomSheetPlaceholder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

class ShareTripMDKConfig(
    private val scrimColor: @Composable () -> Color = { BottomSheetDefaults.ScrimColor },
    private val containerColorProvider: @Composable () -> Color = { MDKTheme.colors.sheetBackground },
    override val buttons: ImmutableList<MDKBottomSheetButtonConfig> = persistentListOf(),
    override val heading: MDKBottomSheetHeadingConfig? = null,
    // Accepted but not stored; the subtitle is always null.
    subtitle: BottomSheetPlaceholder? = null,
    private val imageCard: MDKBottomSheetImageCardConfig? = null,
    private val closeButton: MDKBottomSheetCloseButtonConfig? = null
) : BottomSheetConfig {
    override val subtitle: BottomSheetPlaceholder? get() = null

    override val closeButtonConfig: MDKBottomSheetCloseButtonConfig? get() = closeButton
    // The background colour is the sheet container colour.
    override val backgroundColor: @Composable (() -> Color)
        get() = containerColorProvider

    override val imageCardConfig: MDKBottomSheetImageCardConfig? get() = imageCard

    // The content colour is the theme's content colour, so text and icons stand out from the sheet.
    override val contentColor: @Composable (() -> Color)
        get() = { MDKTheme.colors.contentColor }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareTripMDKConfig) return false
        // The lambdas use default identity equality. Two configs built with separate lambda
        // instances are unequal even when they yield the same colour.
        if (scrimColor != other.scrimColor) return false
        if (containerColorProvider != other.containerColorProvider) return false
        // Persistent lists compare element by element, so equal button contents match even across
        // different list instances.
        if (buttons != other.buttons) return false
        if (heading != other.heading) return false
        if (imageCard != other.imageCard) return false
        return closeButton == other.closeButton
    }

    // Folds the properties in constructor order with multiplier 31, and a null property adds 0.
    // For example, with heading null, the step is 31 * result + 0. The subtitle step then
    // multiplies by 31 again.
    override fun hashCode(): Int {
        var result = scrimColor.hashCode()
        result = 31 * result + containerColorProvider.hashCode()
        result = 31 * result + buttons.hashCode()
        result = 31 * result + (heading?.hashCode() ?: 0)
        // The subtitle is always null and contributes 0.
        result = 31 * result
        result = 31 * result + (imageCard?.hashCode() ?: 0)
        result = 31 * result + (closeButton?.hashCode() ?: 0)
        return result
    }

    // Prints the subtitle as the literal null to match its getter.
    override fun toString(): String =
        "ShareTripMDKConfig(scrimColor=$scrimColor, containerColorProvider=$containerColorProvider, " +
            "buttons=$buttons, heading=$heading, subtitle=null, imageCard=$imageCard, closeButton=$closeButton)"
}
