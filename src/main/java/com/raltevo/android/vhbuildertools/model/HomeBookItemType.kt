/*
 * Sealed and made of data objects, so each item is a single instance and an exhaustive when over
 * them needs no else branch.
 */
package com.raltevo.android.vhbuildertools.model

/**
 * The items of Home's book section: flights (native search), the default booking, hotels and car hire.
 */
sealed interface HomeBookItemType {
    data object Default : HomeBookItemType
    data object Nfs : HomeBookItemType
    data object HopperHotels : HomeBookItemType
    data object CarTrawler : HomeBookItemType
}
