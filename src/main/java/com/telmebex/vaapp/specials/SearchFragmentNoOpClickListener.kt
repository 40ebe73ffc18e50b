/*
 * Click listener with an empty onClick; one shared object without state.
 */
package com.telmebex.vaapp.specials

import android.view.View

internal object SearchFragmentNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
