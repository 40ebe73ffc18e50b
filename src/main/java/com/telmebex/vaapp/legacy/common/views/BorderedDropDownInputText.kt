/*
 * Makes a bordered input act as a drop-down trigger, forwarding taps on its single-line edit view
 * to a supplied click listener.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.raltevo.android.vhbuildertools.databinding.BorderedInputTextBinding

class BorderedDropDownInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderedInputText(
    context,
    attrs,
    defStyleAttr
) {

    fun setDropDownListener(listener: View.OnClickListener?) {
        (binding as BorderedInputTextBinding).inputEdit.apply {
            isClickable = true
            // Unfocusable, so a tap fires the listener instead of starting text entry.
            isFocusable = false
            setLines(1)
            this.minEms = 6
            setOnClickListener(listener)
        }
    }

    fun setDropDownListener(listener: MutableLiveData<View.OnClickListener?>) {
        // Reads the LiveData's current value once, so later updates are not applied, and a null
        // value removes the click listener.
        setDropDownListener(listener.value)
    }
}
