/*
 * Maps an OS-sunset flag's type to a banner style, passing the flag's title and info through
 * unchanged.
 */
package com.raltevo.android.vhbuildertools.ossunset

import com.raltevo.android.vhbuildertools.bannerstyle.BannerStyleSet
import com.raltevo.android.vhbuildertools.featuretogglemodels.OsSunsetFlag

/**
 * Picks the OS-sunset banner for the flag's sunset type: "grace" (dismissible warning), "sunset"
 * (the OS is no longer served; upgrade only) or "unsupported"; any other type shows no banner.
 */
object OsSunsetBannerStyles {
    /**
     * Lowercasing makes the match case-insensitive, e.g. "Grace" picks Grace, and a null type goes
     * to else. Only Sunset gets no onClickDismiss.
     */
    fun createBannerStyle(
        flag: OsSunsetFlag,
        onClickDismiss: () -> Unit,
        onClickUpgrade: () -> Unit,
    ): BannerStyleSet? = when (flag.sunsetType?.lowercase()) {
        "grace" -> BannerStyleSet.Grace(flag.title, flag.info, onClickDismiss, onClickUpgrade)
        "sunset" -> BannerStyleSet.Sunset(flag.title, flag.info, onClickUpgrade)
        "unsupported" -> BannerStyleSet.Unsupported(flag.title, flag.info, onClickDismiss, onClickUpgrade)
        else -> null
    }
}
