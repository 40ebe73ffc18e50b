/*
 * Callback whose run() forwards to the owning DebugFragment's onTransact; both parity branches
 * make that same call first.
 */
package com.telmebex.vaapp

import o.setException

internal class DebugFragmentOnTransact(private val fragment: DebugFragment) : setException {
    companion object {
        private var counter1 = 1
        private var counter2 = 0
    }

    override fun run() {
        val i = counter1 + 113
        counter2 = i % 128

        if (i % 2 == 0) {
            this.fragment.onTransact()
        } else {
            this.fragment.onTransact()
            val length = (null as Array<*>).size
        }
    }
}
