package com.raltevo.android.vhbuildertools.adobecontent

/** The heading that a card shows, whatever its kind. */
val ContentCard.title: String?
    get() = when (this) {
        is ContentCard.WebViewContentCard -> title
        is ContentCard.ApiContentCard -> title
        is ContentCard.BottomSheetContentCard -> heading
    }

/** The body text that a card shows, whatever its kind. */
val ContentCard.subtitle: String?
    get() = when (this) {
        is ContentCard.WebViewContentCard -> subtitle
        is ContentCard.ApiContentCard -> subtitle
        is ContentCard.BottomSheetContentCard -> description
    }
