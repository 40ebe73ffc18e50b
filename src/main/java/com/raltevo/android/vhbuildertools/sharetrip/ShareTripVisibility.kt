/*
 * A two-state visibility signal. Its data objects are singletons with readable toString output.
 */
package com.raltevo.android.vhbuildertools.sharetrip

sealed class ShareTripVisibility {
    data object Show : ShareTripVisibility()

    data object Hide : ShareTripVisibility()
}
