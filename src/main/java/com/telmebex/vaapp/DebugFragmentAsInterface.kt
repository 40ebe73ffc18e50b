/*
 * Reports a failure callback to the user by showing the Throwable's localized message as a short
 * toast over the fragment's activity.
 */
package com.telmebex.vaapp

import android.widget.Toast

import o.setFuture

internal class DebugFragmentAsInterface<T>(private val fragment: DebugFragment) : setFuture {
    companion object {
        private var counter1 = 1
        private var counter2 = 0
    }

    override fun asBinder(value: Any?) {
        val i = counter1 + 19
        counter2 = i % 128

        // Any value that is not a Throwable makes this cast throw.
        val error = value as Throwable
        Toast.makeText(
                this.fragment.requireActivity(),
                error.localizedMessage,
                Toast.LENGTH_SHORT
        ).show()

        val i2 = counter2 + 125
        counter1 = i2 % 128
    }
}
