/*
 * Pairs a form state and a review state into an NfsViewState: the review becomes the screen view
 * state and the form the sheet view state.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.FormState
import com.raltevo.android.vhbuildertools.nfs.NfsViewState
import com.raltevo.android.vhbuildertools.nfs.ReviewState

internal class StateMapper : suspend (FormState, ReviewState) -> NfsViewState {
    override suspend fun invoke(form: FormState, review: ReviewState): NfsViewState =
        NfsViewState(screenViewState = review, sheetViewState = form)
}
