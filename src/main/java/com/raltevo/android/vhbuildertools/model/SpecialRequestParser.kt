package com.raltevo.android.vhbuildertools.model

/**
 * Matches a slash, any letters or digits, then a hyphen; "/-" also matches, yielding an empty
 * segment.
 */
private val segmentPattern = Regex("/[0-9a-zA-Z]*-")

// Returns the text between '/' and '-' in the first request whose full text contains such a segment.
fun List<SpecialServiceRequest>.findFirstSegment(): String? {
    for (request in this) {
        val fullText = request.fullText.orEmpty()
        val matchResult = segmentPattern.find(fullText)
        val range = matchResult?.range
        if (range != null) {
            // Drops the slash and hyphen: for "X/AB12-Y" the range is 1..6, giving "AB12".
            return fullText.subSequence(range.first + 1, range.last).toString()
        }
    }
    return null
}
