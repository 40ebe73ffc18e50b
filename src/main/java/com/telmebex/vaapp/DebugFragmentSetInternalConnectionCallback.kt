/*
 * Click listener that opens a new screen: calcPathPosition.getDefaultImpl.onTransact.asBinder
 * builds an Intent for areSplashScreensSupported with an empty extras array, and the fragment's
 * activity starts it.
 */
package com.telmebex.vaapp

import android.content.Context
import android.view.View

import o.areSplashScreensSupported
import o.calcPathPosition

internal class DebugFragmentSetInternalConnectionCallback(private val fragment: DebugFragment) : View.OnClickListener {
    companion object {
        private var counter1 = 1
        private var counter2 = 0
    }

    override fun onClick(view: View?) {

        val i = counter1 + 83
        counter2 = i % 128

        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val context: Context = fragment.requireActivity()
        context.startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(context, areSplashScreensSupported::class.java, arrayOf()))
        val i2 = counter2 + 43
        counter1 = i2 % 128
        if (i2 % 2 == 0) {
            val length = (null as Array<*>).size
        }
    }
}
