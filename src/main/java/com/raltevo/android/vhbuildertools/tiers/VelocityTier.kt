/*
 * Tier catalogue giving each tier a one-letter short code, a three-letter long code, string and
 * colour resources, an analytics name and an isVelocityTier flag. The flag is false only for the
 * three partner entries. Short codes repeat, while every longCode is distinct.
 */
package com.raltevo.android.vhbuildertools.tiers

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds

enum class VelocityTier(
    val shortCode: Char,
    val longCode: String,
    @StringRes val stringRes: Int,
    @ColorRes val colorRes: Int,
    val analyticsName: String,
    val isVelocityTier: Boolean
) {
    RED('R', "RED", ResourceIds.tierRed, ColorIds.tierRed, "Red", true),
    SILVER('S', "SLV", ResourceIds.tierSilver, ColorIds.tierSilver, "Silver", true),
    GOLD('G', "GLD", ResourceIds.tierGold, ColorIds.tierGold, "Gold", true),
    PLATINUM('P', "PLT", ResourceIds.tierPlatinum, ColorIds.tierPlatinum, "Platinum", true),
    /**
     * The analytics name "Beyond" differs from the VIP codes.
     */
    VIP('V', "VIP", ResourceIds.tierVip, ColorIds.tierVip, "Beyond", true),
    /**
     * Partner tiers reuse the short code and resources of SILVER, GOLD and PLATINUM. Only
     * longCode, analyticsName and isVelocityTier tell them apart.
     */
    PARTNER_SILVER('S', "PSV", ResourceIds.tierSilver, ColorIds.tierSilver, "Partner Silver", false),
    PARTNER_GOLD('G', "PGL", ResourceIds.tierGold, ColorIds.tierGold, "Partner Gold", false),
    PARTNER_PLATINUM('P', "PPL", ResourceIds.tierPlatinum, ColorIds.tierPlatinum, "Partner Platinum", false)
}
