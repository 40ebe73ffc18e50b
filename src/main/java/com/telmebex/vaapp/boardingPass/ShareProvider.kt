package com.telmebex.vaapp.boardingPass

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ShareActionProvider

class ShareProvider(context: Context) : ShareActionProvider(context) {

    override fun onCreateActionView(item: MenuItem?): View? {
        // Returning null shows no custom action view, so the menu item keeps its normal
        // appearance.
        return null
    }
}
