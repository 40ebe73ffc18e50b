/*
 * Content-card load state: Idle and Error carry no card, while Success exposes a possibly null
 * ContentCard through data.
 */
package com.raltevo.android.vhbuildertools.promocard

import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

sealed class PromoResultState(val data: ContentCard? = null) {
    object Idle : PromoResultState()
    class Success(dataContent:ContentCard?):PromoResultState(dataContent)
    object Error : PromoResultState()
}
