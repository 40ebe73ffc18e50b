/*
 * Records whether the share-trip tooltip has been seen, using a private SharedPreferences file and
 * a nullable Boolean delegate. isViewed stays null until setViewed first stores a value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class TooltipPreferences (context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("ShareTripTooltipPreference", Context.MODE_PRIVATE)

    private var isShareTripTooltipViewed by prefs.booleanPreference("isShareTripTooltipViewed")

    val isViewed: Boolean? get() = isShareTripTooltipViewed
    fun setViewed(isTooltipViewed: Boolean) {
        isShareTripTooltipViewed = isTooltipViewed
    }
}
