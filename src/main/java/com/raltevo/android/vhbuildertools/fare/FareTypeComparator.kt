/*
 * Orders travel periods by fare brand rank from Lite to Business, then by earlier end date. Brands
 * are title-cased before ranking. If either brand is null or unknown, the rank step is skipped and
 * only end dates decide.
 */
package com.raltevo.android.vhbuildertools.fare

import com.raltevo.android.vhbuildertools.model.TravelPeriod
import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import java.util.Comparator

class FareTypeComparator : Comparator<TravelPeriod> {
    override fun compare(
        o1: TravelPeriod?,
        o2: TravelPeriod?
    ): Int {
        var result = 0

        // If either period is null, result stays 0 and the two count as equal.
        rankOf(o2?.fareBrand)?.let { rankO2 ->
            val rankO1 = rankOf(o1?.fareBrand) ?: return@let
            result = rankO1.compareTo(rankO2)
        }
        // Equal fare ranks fall back to the end date
        if (result == 0 && o2 != null && o1 != null) {
            val date2 = o2.endDate
            val date1 = o1.endDate
            if (date1 < date2) {
                result = -1
            } else if (date1 > date2) {
                result = 1
            }
        }
        return result
    }

    fun rankOf(componentType: String?): Int? =
        when (componentType?.toTitleCase()) {
            "Lite" -> 0
            "Choice" -> 1
            "Flex" -> 2
            "Premium" -> 3
            "Business" -> 4
            else -> null
        }
}
