/*
 * Wraps a device click callback as a class, calling it unchanged with each device.
 */
package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.authentication.MFADevice

internal class ItemClickForwarder(private val onClick: (MFADevice) -> Unit) :
    Function1<MFADevice, Unit> {
    override fun invoke(device: MFADevice) = onClick(device)
}
