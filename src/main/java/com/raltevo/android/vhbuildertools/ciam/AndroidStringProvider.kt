/*
 * Resolves Android string resources through the held Context to implement StringProvider, and also
 * offers a formatted variant that fills the resource's placeholders with the given arguments.
 */
package com.raltevo.android.vhbuildertools.ciam

import android.content.Context
import androidx.annotation.StringRes

class AndroidStringProvider(private val context: Context) : StringProvider {

    override fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }
}
