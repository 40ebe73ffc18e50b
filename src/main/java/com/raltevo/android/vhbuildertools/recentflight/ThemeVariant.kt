/*
 * Links each theme variant to a text flag value and a drawable icon resource.
 */
package com.raltevo.android.vhbuildertools.recentflight

import androidx.annotation.DrawableRes
import com.raltevo.android.vhbuildertools.AppResources

enum class ThemeVariant(val featureFlagValues: String, @DrawableRes val iconRes: Int) {

    XMAS(featureFlagValues = "xmas", iconRes = AppResources.xmasThemeIcon),
    DEFAULT(featureFlagValues = "default", iconRes = AppResources.defaultThemeIcon);

    companion object {
        /**
         * Matching ignores case, so "XMAS" gives XMAS, while null or any unmatched string gives
         * DEFAULT.
         */
        fun fromValue(value: String?): ThemeVariant =
            entries.firstOrNull { it.featureFlagValues.equals(value, ignoreCase = true) } ?: DEFAULT
    }
}
