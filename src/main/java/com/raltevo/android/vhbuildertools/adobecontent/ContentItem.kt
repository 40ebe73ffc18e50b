package com.raltevo.android.vhbuildertools.adobecontent

/**
 * What one Adobe Target experience gives Home: a recommended-offer card ([ContentCard]) or the
 * lite-fare notification banner ([AdobeContentBanner]).
 */
interface ContentItem
