/*
 * Wraps a device long-click callback as a class, passing each device straight through to it.
 */
package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.authentication.MFADevice

internal class ItemLongClickForwarder(private val onLongClick: (MFADevice) -> Unit) :
    Function1<MFADevice, Unit> {
    override fun invoke(device: MFADevice) = onLongClick(device)
}
