package com.raltevo.android.vhbuildertools.promocard

import com.raltevo.android.vhbuildertools.adobecontent.ContentCard

/**
 * Listener for promotion card interactions.
 */
internal interface PromotionCardListener {
    /**
     * Called when a URL is clicked.
     *
     * @param url The URL that was clicked.
     */
    fun onUrlClicked(url: String)

    /**
     * Called when the terms link is clicked.
     */
    fun onTermsLinkClicked(termsLink: String)

    /**
     * Called for actions on bottom-sheet cards, which carry their own content rather than a URL.
     */
    fun onContentCardAction(contentCardAction: ContentCard.BottomSheetContentCard)
}
