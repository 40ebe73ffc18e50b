/*
 * Dialog show listener that branches on whether the wrapped enumMapping reports itself as shown.
 * If it is not shown, the listener only sets its getDefaultImpl_4 flag to true. If it is shown,
 * the listener calls onTransact.asInterface() and then asBinder() on it.
 */
package com.telmebex.vaapp

import android.content.DialogInterface

import o.enumMapping

internal class DebugFragmentRemoteActionCompatParcelizerGetDefaultImpl(private val mapping: enumMapping) : DialogInterface.OnShowListener {
    companion object {
        private var counter1 = 1
        private var counter2 = 0
    }

    override fun onShow(dialog: DialogInterface?) {
        val enummapping = this.mapping
        if (!enummapping.isShown) {
            enummapping.getDefaultImpl_4 = true
            val i = counter2
            counter1 = (i + 1) % 128
        } else {
            val i = counter1 + 113
            counter2 = i % 128

            enummapping.onTransact.asInterface()
            enummapping.asBinder()

            if (i % 2 != 0) {
                val i2 = 74 / 0
            }
        }
    }
}
