/*
 * Every part except the colours and the typography flag is nullable. BannerParts draws nothing for
 * a missing subtitle or action, and an empty box for a missing icon.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What a banner shows: texts, an optional icon, up to two link actions and the colours it is drawn
 * in. MDKBanner draws it; the home, notification and OS-sunset banners implement it.
 */
interface BannerModel {
    /**
     * Title drawing takes a non-null String, so a null title must be checked before that call.
     */
    val title: String?
    val subtitle: String?
    val icon: BannerIcon?
    val primaryCTA: ActionLink?
    val secondaryCTA: ActionLink?
    val shouldUseTypographyV2: Boolean
    val styleSet: BannerColors

    /**
     * A null iconDescription leaves the icon with no content description.
     */
    data class BannerIcon(
        @DrawableRes val icon: Int,
        @StringRes val iconDescription: Int?,
    )

    data class ActionLink(
        @StringRes val titleRes: Int,
        val onClick: () -> Unit,
    )
}
