/*
 * A click on a web view content card, recording whether its CTA was tapped.
 */
package com.raltevo.android.vhbuildertools.actions

import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

data class YourTripClick(
    val listItem: ContentCard.WebViewContentCard,
    val isCta: Boolean
) : BaseAction
