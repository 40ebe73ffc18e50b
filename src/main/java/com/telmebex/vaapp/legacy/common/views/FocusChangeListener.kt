package com.telmebex.vaapp.legacy.common.views

import android.view.View
import com.raltevo.android.vhbuildertools.databinding.BorderedInputTextBinding

// Passes focus changes of the input edit on to the binding
internal class FocusChangeListener(private val binding: BorderedInputTextBinding): View.OnFocusChangeListener {
    
    /**
     * Only the focus flag is passed on; the view itself is not used.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        binding.setHasFocus(hasFocus)
    }
}
