/*
 * Click listener whose onClick does nothing; a single stateless shared object.
 */
package com.telmebex.vaapp.specials

import android.view.View

internal object SearchFragmentEmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
