/*
 * The positive-button handler finishes the activity held by the observer and ignores `dialog` and
 * `which`.
 */
package com.telmebex.vaapp.ancillaries

import android.content.DialogInterface

internal class ModifyCarbonOffsetActivitySetDefaultImpl3(
    private val impl: ModifyCarbonOffsetActivitySetDefaultImpl<*>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = impl.activity
        activity.finish()
    }
}
