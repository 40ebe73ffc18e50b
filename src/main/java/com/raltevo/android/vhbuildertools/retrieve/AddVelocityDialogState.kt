/*
 * Dialog visibility states, each carrying a string code. HIDDEN uses -1 instead of one.
 */
package com.raltevo.android.vhbuildertools.retrieve

import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStrings

enum class AddVelocityDialogState(val code: Int) {
    HIDDEN(-1),
    ADD_VELOCITY_DIALOG(RetrieveBookingStrings.addVelocityDialog),
}
