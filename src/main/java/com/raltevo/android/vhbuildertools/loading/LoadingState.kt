/*
 * Models the three overlay phases, where Loading and Complete carry a string resource id that
 * defaults to the loading and done strings.
 */
package com.raltevo.android.vhbuildertools.loading

import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.strings.StringIds

sealed class LoadingState {
    data object None : LoadingState()

    data class Loading(@StringRes val textRes: Int = StringIds.loading) : LoadingState()

    data class Complete(@StringRes val textRes: Int = StringIds.done) : LoadingState()
}
