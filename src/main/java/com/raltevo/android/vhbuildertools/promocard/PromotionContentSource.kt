/*
 * Contract for loading a promotion ContentCard, with success or failure reported through a
 * callback Result.
 */
package com.raltevo.android.vhbuildertools.promocard

import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

/**
 * Provides promotion content.
 */
interface PromotionContentSource {
    fun fetchContent(completionHandler: (Result<ContentCard>) -> Unit)
}
