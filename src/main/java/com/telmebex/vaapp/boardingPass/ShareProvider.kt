/*
 * Provides a ShareActionProvider whose onCreateActionView returns null, so any menu item using it
 * gets no custom action view.
 */
package com.telmebex.vaapp.boardingPass

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ShareActionProvider

class ShareProvider(context: Context) : ShareActionProvider(context) {

    @Suppress("RETURN_TYPE_MISMATCH_ON_OVERRIDE") // androidx's ActionProvider marks this @NonNull; null is meant
    override fun onCreateActionView(item: MenuItem): View? {
        return null
    }
}
