/*
 * Journey modes; under JourneyTrackerOnly the scroll actions skip instead of paging.
 */
package com.raltevo.android.vhbuildertools.journey3

enum class JourneyMode {
    JourneyTrackerOnly, NFSOnly, Default
}
