/*
 * Draws the booking-reference text entry, restricted by lettersOnlyRegex. Each edit is stored in
 * the shared bookingRefState and then passed on to the caller's callback.
 */
package com.raltevo.android.vhbuildertools.retrievebooking2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStrings
import com.raltevo.android.vhbuildertools.retrieve.lettersOnlyRegex

internal class RetrieveBookingTextField(
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
    private val bookingRefState: MutableState<String>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // In the change handler, the state is written before the callback, so a callback that
        // reads bookingRefState already sees the new text.
        TextEntryField(
            label = stringResource(RetrieveBookingStrings.bookingReferenceLabel),
            // the caller hands the field's error message here (ActivityContent's error code, -1: none)
            labelResId = maxLength,
            regex = lettersOnlyRegex,
            onValueChange = { newValue ->
                setBookingRef(bookingRefState, newValue)
                onValueChange(newValue)
            },
            maxLength = 6
        )
    }
}
