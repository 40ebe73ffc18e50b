/*
 * Ties each card tier to the drawable resource for its large card image; being sealed with five
 * singleton objects, a when over CardTier can be exhaustive without an else branch.
 */
package com.raltevo.android.vhbuildertools.profiletopbar

import androidx.annotation.DrawableRes
import com.raltevo.android.vhbuildertools.strings.DrawableIds

sealed class CardTier(@DrawableRes val cardRes: Int) {
    data object Red : CardTier(DrawableIds.red_card_large)

    data object Gold : CardTier(DrawableIds.gold_card_large)

    data object Platinum : CardTier(DrawableIds.platinum_card_large)

    data object Beyond : CardTier(DrawableIds.beyond_card_large)

    data object Silver : CardTier(DrawableIds.silver_card_large)
}
