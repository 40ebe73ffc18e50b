/*
 * Implementers supply eleven raw spacing values as Float. Every named Dp property and both
 * functions are default getters that convert one of those values with .dp on each read; nothing is
 * cached. Many names are aliases of the same step, so changing one getSpacing result moves every
 * alias built on it. For example, small, spacing, iconPadding and cornerRadius all read
 * getSpacing8.
 */
package com.raltevo.android.vhbuildertools.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing scale of the design system in dp (MdkStyles.appDimens, MDKTheme.spacing); AppDimens2 gives it.
 */
interface AppDimens {
    /**
     * No alias below reads getSpacing0, so only direct callers of it see its value.
     */
    fun getSpacing0(): Float
    fun getSpacing2(): Float
    fun getSpacing4(): Float
    fun getSpacing8(): Float
    fun getSpacing12(): Float
    fun getSpacing16(): Float
    fun getSpacing24(): Float
    fun getSpacing32(): Float
    fun getSpacing48(): Float
    fun getSpacing64(): Float
    fun getSpacing96(): Float

    // The named steps that the composables read (MDKTheme.spacing.medium ...), on the same scale.
    val tiny: Dp get() = getSpacing2().dp
    /**
     * xxSmall and xxsmall differ only in case. They are separate properties with the same value,
     * so callers may use either.
     */
    val xxSmall: Dp get() = getSpacing2().dp
    val xxsmall: Dp get() = getSpacing2().dp
    val extraSmall: Dp get() = getSpacing4().dp
    val xSmall: Dp get() = getSpacing4().dp
    val xsmall: Dp get() = getSpacing4().dp
    val condensed: Dp get() = getSpacing4().dp
    val tightSpacing: Dp get() = getSpacing4().dp
    val small: Dp get() = getSpacing8().dp
    val spacing: Dp get() = getSpacing8().dp
    /**
     * spacingSmall reads the 4 step, unlike the 8-step names around it; smallSpacing on the next
     * line reads 8.
     */
    val spacingSmall: Dp get() = getSpacing4().dp
    val smallSpacing: Dp get() = getSpacing8().dp
    val itemSpacing: Dp get() = getSpacing8().dp
    val itemGap: Dp get() = getSpacing8().dp
    val unit100: Dp get() = getSpacing8().dp
    val iconGap: Dp get() = getSpacing8().dp
    val listSpacing: Dp get() = getSpacing8().dp
    val verticalPadding: Dp get() = getSpacing8().dp
    val verticalSpacing: Dp get() = getSpacing8().dp
    val iconPadding: Dp get() = getSpacing8().dp
    /**
     * cornerRadius is a shape size but shares the 8 step, so changing getSpacing8 also changes how
     * round the corners are.
     */
    val cornerRadius: Dp get() = getSpacing8().dp
    val medium: Dp get() = getSpacing16().dp
    val padding: Dp get() = getSpacing16().dp
    val contentPadding: Dp get() = getSpacing16().dp
    val screenPadding: Dp get() = getSpacing16().dp
    val horizontalPadding: Dp get() = getSpacing16().dp
    val horizontalSpacing: Dp get() = getSpacing16().dp
    val horizontal: Dp get() = getSpacing16().dp
    val vertical: Dp get() = getSpacing16().dp
    val standard: Dp get() = getSpacing16().dp
    val contentSpacing: Dp get() = getSpacing16().dp
    val contentVertical: Dp get() = getSpacing16().dp
    val contentStart: Dp get() = getSpacing16().dp
    val contentEnd: Dp get() = getSpacing16().dp
    val contentStartPadding: Dp get() = getSpacing16().dp
    val horizontalEdge: Dp get() = getSpacing16().dp
    val groupSpacing: Dp get() = getSpacing16().dp
    val top: Dp get() = getSpacing16().dp
    val topPadding: Dp get() = getSpacing16().dp
    val bottom: Dp get() = getSpacing16().dp
    val bottomPadding: Dp get() = getSpacing16().dp
    val buttonEndPadding: Dp get() = getSpacing16().dp
    val closeButton: Dp get() = getSpacing16().dp
    val unit200: Dp get() = getSpacing16().dp
    val large: Dp get() = getSpacing24().dp
    val sectionSpacing: Dp get() = getSpacing24().dp
    val blockBottom: Dp get() = getSpacing24().dp
    /**
     * iconSize is a size rather than a gap, yet it reads the 24 step and changes together with
     * large and sectionSpacing.
     */
    val iconSize: Dp get() = getSpacing24().dp
    val sectionGap: Dp get() = getSpacing24().dp
    val icon300: Dp get() = getSpacing24().dp
    val extraLarge: Dp get() = getSpacing32().dp
    /**
     * headerHeight sits among the 32-step names but reads getSpacing64.
     */
    val headerHeight: Dp get() = getSpacing64().dp
    val xLarge: Dp get() = getSpacing32().dp
    val xlarge: Dp get() = getSpacing32().dp
    val xxl: Dp get() = getSpacing48().dp
    val xxlarge: Dp get() = getSpacing48().dp
    val rowHeight: Dp get() = getSpacing48().dp
    val itemHeight: Dp get() = getSpacing48().dp
    val minWidth: Dp get() = getSpacing48().dp

    // The flight card's loading placeholder: its bars' height, the block above them and the bars' width.
    val itemSize: Dp get() = getSpacing16().dp
    val cardHeight: Dp get() = getSpacing32().dp
    /**
     * The only alias built on getSpacing96.
     */
    val barWidth: Dp get() = getSpacing96().dp

    // The flight search's names on the same scale (ports, promo code, tooltip, dialogs, points disclaimer).
    val spacingXSmall: Dp get() = getSpacing2().dp
    val borderWidth: Dp get() = getSpacing2().dp
    val titleBottomPadding: Dp get() = getSpacing4().dp
    val iconSpacing: Dp get() = getSpacing8().dp
    val radius: Dp get() = getSpacing8().dp
    val shape: Dp get() = getSpacing8().dp
    val tooltipPadding: Dp get() = getSpacing8().dp
    /**
     * The only alias built on getSpacing12.
     */
    val closeIconSize: Dp get() = getSpacing12().dp
    val spacingMedium: Dp get() = getSpacing16().dp
    val start: Dp get() = getSpacing16().dp
    val spacingLarge: Dp get() = getSpacing24().dp
    val closeButtonSize: Dp get() = getSpacing24().dp
    val dialogCornerRadius: Dp get() = getSpacing24().dp
    val dividerInset: Dp get() = getSpacing24().dp
    val dividerTop: Dp get() = getSpacing24().dp
    val middleIconSize: Dp get() = getSpacing32().dp
    val buttonHeight: Dp get() = getSpacing48().dp
    val minButtonHeight: Dp get() = getSpacing48().dp
    /**
     * Reads 64, the same step as headerHeight, not the 48 step of the button heights above.
     */
    val minButtonMinWidth: Dp get() = getSpacing64().dp

    /**
     * These are functions rather than properties, but the conversion is the same: each call reads
     * getSpacing16 again.
     */
    fun edgePadding(): Dp = getSpacing16().dp
    fun stackSpacing(): Dp = getSpacing16().dp
}
