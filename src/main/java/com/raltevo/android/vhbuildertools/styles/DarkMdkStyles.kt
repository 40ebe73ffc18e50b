/*
 * Supplies the dark MdkStyles as a singleton whose properties point at fixed token objects. Each
 * property is typed as its concrete object, so code holding DarkMdkStyles gets those types without
 * casts. It shares dimensions, shapes and elevation with LightMdkStyles and differs in button
 * colors, typography, text styles and wide spacing.
 */
package com.raltevo.android.vhbuildertools.styles

import com.raltevo.android.vhbuildertools.buttoncolors.DarkColorScheme
import com.raltevo.android.vhbuildertools.designtokens.WideSpacing
import com.raltevo.android.vhbuildertools.theme2.AppDimens2 as AppDimensions
import com.raltevo.android.vhbuildertools.elevation.ElevationTokens
import com.raltevo.android.vhbuildertools.shape.RoundedShapeProvider
import com.raltevo.android.vhbuildertools.typography.StandardTypography
import com.raltevo.android.vhbuildertools.typography.TypographyDelegate

public object DarkMdkStyles : MdkStyles {
    override val buttonColors: DarkColorScheme = DarkColorScheme
    override val typography: StandardTypography = StandardTypography

    override val textStyles: TypographyDelegate = TypographyDelegate

    private val elevation: ElevationTokens = ElevationTokens

    override val appDimens: AppDimensions = AppDimensions

    override val spacing: WideSpacing = WideSpacing

    override val shapes: RoundedShapeProvider = RoundedShapeProvider
}
