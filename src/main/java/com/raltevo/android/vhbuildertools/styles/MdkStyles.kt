package com.raltevo.android.vhbuildertools.styles

import com.raltevo.android.vhbuildertools.buttoncolors.ButtonColorSets
import com.raltevo.android.vhbuildertools.designtokens.SpacingTokens
import com.raltevo.android.vhbuildertools.dimens.AppDimens
import com.raltevo.android.vhbuildertools.shape.ShapeProvider
import com.raltevo.android.vhbuildertools.typography.TextStyleSet
import com.raltevo.android.vhbuildertools.typography.TypographyProvider

/** Interface representing the styling and theming data of the app.
 *
 * This interface is used to provide the styling and the theming to the app's components.
 */
public interface MdkStyles {
    /** The color scheme used by the app. */
    public val buttonColors: ButtonColorSets

    /** The shape set used by the app. */
    public val shapes: ShapeProvider

    /** The text styles set used by the app. */
    public val textStyles: TextStyleSet

    /** The spacing tokens used by the app. */
    public val spacing: SpacingTokens

    /** Custom dimensions used by the app. */
    public val appDimens: AppDimens

    /** The typography tokens used by the app. */
    public val typography: TypographyProvider

    // The accessors that MDKTheme reads the tokens through.
    public fun dimens(): SpacingTokens = spacing

    public fun spacing(): AppDimens = appDimens

    public fun shapes(): ShapeProvider = shapes

    public fun colors(): ButtonColorSets = buttonColors

    public fun typography(): TypographyProvider = typography

    public fun typographyV2(): TextStyleSet = textStyles
}
