/*
 * Holds a boarding pass button's display state. getButtonState pairs a muted flag (true when the
 * button is disabled or not primary) with the button color id and the highlighted flag.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.view.View
import com.raltevo.android.vhbuildertools.strings.ColorIds

data class BoardingPassButton(val enabled: Boolean, val visible: Boolean = false, val text: String = "", val flightId: String? = null, val count: Int = 0, val isPrimary: Boolean = false) {

   private var clickListener: View.OnClickListener? =null
    fun getButtonState() = (!enabled || !isPrimary) to Pair(ColorIds.buttonColor, highlighted)

    fun getClickListener() = clickListener
    private  var highlighted = false

 }
