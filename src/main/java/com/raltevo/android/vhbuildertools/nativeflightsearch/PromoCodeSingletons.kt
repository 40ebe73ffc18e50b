/*
 * Holds a single composable lambda that shows the localized promo-code prompt in the theme's
 * primary text color and bodyLarge style, tagged so UI tests can find it.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

object PromoCodeSingletons {
    /**
     * Each reader gets the same lambda instance, but the string and theme values are read inside
     * it on every composition.
     */
    val promoCodeLabel: @Composable () -> Unit = {
        val text = stringResource(id = StringRes2.str_enter_promo_code)
        val textColor = MDKTheme.colors.textPrimary
        val textStyle = MDKTheme.defaultTypography.bodyLarge
        Text(
            text = text,
            modifier = Modifier.testTag("enter_promo_code"),
            color = textColor,
            style = textStyle
        )
    }
}
