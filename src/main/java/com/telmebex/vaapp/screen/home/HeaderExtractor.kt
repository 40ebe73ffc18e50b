package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.header.HeaderContent
import com.raltevo.android.vhbuildertools.keys.ContentKey

/**
 * Reads the header banner entry; a missing key or a value of another type gives null.
 */
internal class HeaderExtractor : suspend (Map<ContentKey, Any>) -> HeaderContent? {

    override suspend fun invoke(values: Map<ContentKey, Any>): HeaderContent? =
        values[ContentKey.Header.BANNER] as? HeaderContent
}
