/*
 * Adapts an AdobeContentBanner into the generic BannerModel shape used by a notification banner.
 * The companion create function is the only path in. It copies the title and subtitle, wires the
 * caller's two callbacks to the primary and dismiss links, and fixes the styling to the default
 * notification style set with v2 typography switched on.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.adobecontent.AdobeContentBanner
import com.raltevo.android.vhbuildertools.banner.BannerColors
import com.raltevo.android.vhbuildertools.banner.BannerModel
import com.raltevo.android.vhbuildertools.banner.BannerModel.ActionLink
import com.raltevo.android.vhbuildertools.banner.BannerModel.BannerIcon
import com.raltevo.android.vhbuildertools.injection.ResourceIds

data class HomeNotificationBannerModel(
    override val icon: BannerIcon?,
    override val primaryCTA: ActionLink?,
    override val secondaryCTA: ActionLink?,
    override val shouldUseTypographyV2: Boolean,
    override val subtitle: String?,
    override val title: String?,
    override val styleSet: BannerColors,
) : BannerModel {

    companion object {

        /**
         * The two lambdas are stored, not invoked here. Each one runs only later, when its
         * matching link is clicked.
         */
        fun create(
            properties: AdobeContentBanner,
            onCtaClick: () -> Unit,
            onDismissClick: () -> Unit,
        ): HomeNotificationBannerModel {
            return HomeNotificationBannerModel(
                title = properties.title,
                subtitle = properties.subtitle,
                // The dismiss action is only offered for dismissible banners
                secondaryCTA = properties.isDismissible().takeIf { it }?.let {
                    // When isDismissible() is false, takeIf yields null and the banner gets no
                    // secondary link. The primary link is built every time, and the icon is null
                    // whenever getImageResource() returns null.
                    ActionLink(
                        titleRes = ResourceIds.dismissLabel,
                        onClick = onDismissClick
                    )
                },
                primaryCTA = ActionLink(
                    titleRes = properties.getPrimaryCTAText(),
                    onClick = onCtaClick
                ),
                icon = properties.getImageResource()?.let { BannerIcon(it, null) },
                shouldUseTypographyV2 = true,
                styleSet = DefaultNotificationBannerStyleSet,
            )
        }
    }
}
