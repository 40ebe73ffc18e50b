/*
 * A gate whose isEnabled answers false for every context, as coded.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Context

class FeatureGate {
    private fun Context.isEnabledInternal(): Boolean = false

    fun isEnabled(context: Context) = context.isEnabledInternal()

}
