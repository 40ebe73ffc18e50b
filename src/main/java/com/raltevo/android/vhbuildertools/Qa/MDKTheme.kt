/*
 * Exposes the style tokens of whichever MdkStyles the nearest localMdkStyles provider supplies,
 * reading the local again inside each composable getter. Every getter goes through
 * currentLocalStyles, so the values change when a different provider wraps the caller, and outside
 * any provider the local's default styles apply. The getters can only be read from composable
 * code.
 */
package com.raltevo.android.vhbuildertools.Qa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonColorSets
import com.raltevo.android.vhbuildertools.designtokens.SpacingTokens
import com.raltevo.android.vhbuildertools.shape.ShapeProvider
import com.raltevo.android.vhbuildertools.dimens.AppDimens
import com.raltevo.android.vhbuildertools.styles.MdkStyles
import com.raltevo.android.vhbuildertools.typography.CompactTextStyleSet
import com.raltevo.android.vhbuildertools.typography.TextStyleSet
import com.raltevo.android.vhbuildertools.typography.TypographyProvider

/**
 * The main theme object for the MDK, providing access to all style tokens
 * through composable getters.
 */
object MDKTheme {
    /**
     * Marked read-only composable so callers skip creating a composition group, which means the
     * getter may only read the local and must never write composition state.
     */
    private val currentLocalStyles: MdkStyles
        @Composable @ReadOnlyComposable get() = localMdkStyles.current

    val dimens: SpacingTokens
        @Composable
        @ReadOnlyComposable
        get() = currentLocalStyles.dimens()

    val spacing: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = currentLocalStyles.spacing()

    val shapes: ShapeProvider
        @Composable
        @ReadOnlyComposable
        get() = currentLocalStyles.shapes()

    val colors: ButtonColorSets
        @Composable
        @ReadOnlyComposable
        get() = currentLocalStyles.colors()

    val typography: TypographyProvider
        @Composable
        @ReadOnlyComposable
        get() {
            return currentLocalStyles.typography()
        }

    /**
     * Goes through typography rather than calling currentLocalStyles directly, so it reads the
     * same provider's TypographyProvider.
     */
    val defaultTypography: CompactTextStyleSet
        @Composable
        @ReadOnlyComposable
        get() {
            return typography.defaultTypography()
        }

    val typographyV2: TextStyleSet
        @Composable
        @ReadOnlyComposable
        get() {
            return currentLocalStyles.typographyV2()
        }
}
