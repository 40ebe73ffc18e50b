/*
 * Checks one passenger-detail update Resource and reports whether its loading phase has ended.
 */
package com.raltevo.android.vhbuildertools.booking2

import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.reservationsync.UpdatePassengerDetailsResult

/** Predicate: emission carries a final state (anything but loading). */
internal class LoadCompleteLambda : suspend (Resource<UpdatePassengerDetailsResult?>) -> Boolean {
    override suspend fun invoke(state: Resource<UpdatePassengerDetailsResult?>): Boolean {
        // Any status other than LOADING returns true, whatever the wrapped result is, even null.
        return state.status != Resource.Status.LOADING
    }
}
