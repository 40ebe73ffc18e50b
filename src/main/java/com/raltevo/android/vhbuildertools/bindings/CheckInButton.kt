/*
 * Binding data for the check-in button. buttonState is derived from enabled alone: its first value
 * is true only when the button is disabled, and the inner pair is the matching ColorIds entry plus
 * checkedIn, which starts false.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.net.Uri
import android.view.View
import com.raltevo.android.vhbuildertools.strings.ColorIds

data class CheckInButton(
    val enabled: Boolean,
    val visible: Boolean = false,
    val text: String = "",
    val uri: Uri? = null
) {
    private var checkedIn: Boolean = false
    private var clickListener: View.OnClickListener? = null

    val onClickListener: View.OnClickListener?
        get() = clickListener

    val buttonState: Pair<Boolean, Pair<Int, Boolean>>
        get() = when {
            enabled -> false to (ColorIds.checkInEnabled to checkedIn)
            enabled.not() -> true to (ColorIds.checkInDisabled to checkedIn)
            else -> throw NoWhenBranchMatchedException()
        }
}
