package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.authentication.MfaDevice

/**
 * Wraps the click callback as a distinct function object so it can be remembered per callback
 * identity.
 */
internal class ItemClickForwarder(private val onClick: (MfaDevice) -> Unit) :
    Function1<MfaDevice, Unit> {
    override fun invoke(device: MfaDevice) = onClick(device)
}
