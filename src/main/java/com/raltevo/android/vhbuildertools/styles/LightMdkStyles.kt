/*
 * Supplies the light MdkStyles as a singleton laid out like DarkMdkStyles, but with the light
 * color scheme, compact typography, TextStyleSetDelegate text styles and default spacing. Because
 * each override is typed as its concrete object, code holding LightMdkStyles gets those objects
 * directly, while MdkStyles accessors such as colors() return the same instances.
 */
package com.raltevo.android.vhbuildertools.styles

import com.raltevo.android.vhbuildertools.buttoncolors.LightColorScheme
import com.raltevo.android.vhbuildertools.designtokens.DefaultSpacing
import com.raltevo.android.vhbuildertools.theme2.AppDimens2 as AppDimensions
import com.raltevo.android.vhbuildertools.elevation.ElevationTokens
import com.raltevo.android.vhbuildertools.shape.RoundedShapeProvider
import com.raltevo.android.vhbuildertools.typography.CompactTypography
import com.raltevo.android.vhbuildertools.typography.TextStyleSetDelegate

public object LightMdkStyles : MdkStyles {
    override val buttonColors: LightColorScheme = LightColorScheme

    override val typography: CompactTypography = CompactTypography

    override val textStyles: TextStyleSetDelegate = TextStyleSetDelegate

    private val elevation: ElevationTokens = ElevationTokens

    override val appDimens: AppDimensions = AppDimensions

    override val spacing: DefaultSpacing = DefaultSpacing

    override val shapes: RoundedShapeProvider = RoundedShapeProvider
}
