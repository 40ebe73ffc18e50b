/*
 * Pairs display text with an optional click listener for one ancillary action.
 */
package com.raltevo.android.vhbuildertools.ancillary

import android.view.View

class AncillaryAction(
    val text: String = "",
    val onClickListener: View.OnClickListener? = null
)
