/*
 * Click listener reached through one shared INSTANCE; every click throws the object returned by
 * DebugFragment.getDefaultImpl(), cast to Throwable.
 */
package com.telmebex.vaapp

import android.view.View

internal class DebugFragmentMediaBrowserCompatCustomActionResultReceiver : View.OnClickListener {
    companion object {
        private var counter1 = 1
        private var counter2 = 0
        /**
         * All views can share this instance because the listener keeps no per-view state.
         */
        @JvmField
        val INSTANCE = DebugFragmentMediaBrowserCompatCustomActionResultReceiver()

        init {
            val i = counter1 + 11
            counter2 = i % 128
            if (i % 2 != 0) {
                val length = (null as Array<*>).size
            }
        }
    }

    override fun onClick(view: View?) {
        throw DebugFragment.getDefaultImpl() as Throwable
    }
}
