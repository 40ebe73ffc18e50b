/*
 * Parses the version into integers once, at construction, so comparisons never parse again.
 */
package com.telmebex.core.data.service.featurepromotion

/**
 * An app version such as "10.2.1", ordered part by part as numbers ("10.2" comes after "9.12"); a missing part
 * counts as 0 and a part that is not a number compares by its leading digits.
 */
class PromotionVersion(version: String) : Comparable<PromotionVersion> {
    /**
     * For example, " 10.2b" trims and splits into "10" and "2b", giving [10, 2]; a run of digits
     * too large for Int also gives 0.
     */
    private val parts: List<Int> = version.trim().split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }

    override fun compareTo(other: PromotionVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            // Missing parts count as 0, so "1.0" equals "1"; the result is the raw difference of
            // the first unequal parts.
            val difference = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }
}
