package com.raltevo.android.vhbuildertools.notification3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.banner.BannerColors
import com.raltevo.android.vhbuildertools.banner.BannerModel

/**
 * Banner variants; each fixes which of title, secondary and primary call to action are present.
 */
sealed interface NotificationDisplayModel : BannerModel {

    data class WithoutHeading(
        override val subtitle: String?,
        @DrawableRes private val iconRes: Int,
        override val styleSet: BannerColors = DefaultNotificationBannerStyleSet,
        override val shouldUseTypographyV2: Boolean = true,
    ) : NotificationDisplayModel {
        /**
         * This variant never has a title, action or call to action; only subtitle and icon are
         * shown.
         */
        override val title: String? = null
        override val icon =
            BannerModel.BannerIcon(iconRes, StringIds.iconContentDescription)
        override val secondaryCTA = null
        override val primaryCTA = null
    }

    /**
     * Title and subtitle may be null, but a labelled primary call to action is always present; the secondary one
     * stays null.
     */
    data class WithButton(
        override val title: String?,
        override val subtitle: String?,
        @DrawableRes private val iconRes: Int,
        @StringRes private val ctaLabel: Int,
        private val onCtaClicked: () -> Unit,
        override val styleSet: BannerColors = DefaultNotificationBannerStyleSet,
        override val shouldUseTypographyV2: Boolean = true,
    ) : NotificationDisplayModel {

        override val icon =
            BannerModel.BannerIcon(iconRes, StringIds.iconContentDescription)
        override val secondaryCTA = null
        /**
         * Clicking the link runs onCtaClicked; ctaLabel must be a string resource id.
         */
        override val primaryCTA =
            BannerModel.ActionLink(ctaLabel, onCtaClicked)
    }
}
