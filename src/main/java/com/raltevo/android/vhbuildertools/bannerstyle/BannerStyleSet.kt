/*
 * Defines the closed set of banner models a caller can build. Each variant pairs a caller-supplied
 * title, subtitle and click callbacks with a fixed icon, colour style and call-to-action links.
 * The callbacks passed to the constructor are wired into primaryCTA and secondaryCTA when each
 * instance is created, so the banner reaches them only through those links. Because the interface
 * is sealed, a when over BannerStyleSet can cover Unsupported, Sunset and Grace without an else
 * branch.
 */
package com.raltevo.android.vhbuildertools.bannerstyle

import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.banner.BannerModel

sealed interface BannerStyleSet : BannerModel {

    /**
     * Unsupported builds the same icon, style and two links as Grace, yet the two stay distinct
     * types. Data-class equality uses only constructor properties, so two instances with the same
     * text and the same lambda references compare equal.
     */
    data class Unsupported(
        override val title: String?,
        override val subtitle: String?,
        val onClickDismiss: () -> Unit,
        val onClickUpgrade: () -> Unit,
        override val shouldUseTypographyV2: Boolean = true,
    ) : BannerStyleSet {
        override val styleSet: GraceBannerStyle = GraceBannerStyle
        override val icon: BannerModel.BannerIcon =
            BannerModel.BannerIcon(
                icon = DrawableIds.error,
                iconDescription = StringIds.caution
            )
        override val primaryCTA: BannerModel.ActionLink =
            BannerModel.ActionLink(
                titleRes = StringIds.upgradeHere,
                onClick = onClickUpgrade,
            )
        override val secondaryCTA: BannerModel.ActionLink = BannerModel.ActionLink(
            titleRes = StringIds.closeLckt,
            onClick = onClickDismiss,
        )
    }

    data class Sunset(
        override val title: String?,
        override val subtitle: String?,
        val onClickUpgrade: () -> Unit,
        override val shouldUseTypographyV2: Boolean = true,
    ) : BannerStyleSet {
        override val styleSet: SunsetBannerStyle = SunsetBannerStyle
        override val icon: BannerModel.BannerIcon =
            BannerModel.BannerIcon(
                icon = DrawableIds.warning,
                iconDescription = StringIds.caution
            )
        override val primaryCTA: BannerModel.ActionLink =
            BannerModel.ActionLink(
                titleRes = StringIds.upgradeHere,
                onClick = onClickUpgrade,
            )
        /**
         * Sunset offers no dismiss link, and narrowing the type to Nothing? makes null the only
         * value this variant can ever expose.
         */
        override val secondaryCTA: Nothing? = null
    }

    data class Grace(
        override val title: String?,
        override val subtitle: String?,
        val onClickDismiss: () -> Unit,
        val onClickUpgrade: () -> Unit,
        override val shouldUseTypographyV2: Boolean = true,
    ) : BannerStyleSet {
        override val styleSet: GraceBannerStyle = GraceBannerStyle
        override val icon: BannerModel.BannerIcon =
            BannerModel.BannerIcon(
                icon = DrawableIds.error,
                iconDescription = StringIds.caution
            )
        override val primaryCTA: BannerModel.ActionLink =
            BannerModel.ActionLink(
                titleRes = StringIds.upgradeHere,
                onClick = onClickUpgrade,
            )
        override val secondaryCTA: BannerModel.ActionLink =
            BannerModel.ActionLink(
                titleRes = StringIds.closeLckt,
                onClick = onClickDismiss
            )
    }
}
