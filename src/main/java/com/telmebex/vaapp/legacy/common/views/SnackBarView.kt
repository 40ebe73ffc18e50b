/*
 * A custom snackbar content view that inflates its layout into itself at construction. The
 * ContentViewCallback hooks are left empty, so the content adds no animation of its own when the
 * snackbar shows or hides.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.google.android.material.snackbar.ContentViewCallback

@StabilityInferred(parameters = 0)
class SnackBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        inflate(context, LayoutIds.snackBarView, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

}
