package com.telmebex.vaapp.legacy.common.views

import android.view.View
import android.view.ViewTreeObserver
import com.raltevo.android.vhbuildertools.databinding.BorderedInputTextBinding

// Runs once: after the first layout with a measured size, attaches the focus listener
class LayoutReadyListener(private val view: View, private val binding: BorderedInputTextBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removed first, so it runs on the first global layout only, even if the size is still
         * zero then.
         */
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // With a zero size no focus listener is ever attached by this listener.
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {
                binding.inputEdit.setOnFocusChangeListener(FocusChangeListener(binding))
                binding.setHasFocus(false)
            }
        }
    }
