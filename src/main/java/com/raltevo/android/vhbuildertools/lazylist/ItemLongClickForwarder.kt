package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.authentication.MfaDevice

/**
 * Same wrapper as for clicks, kept as its own type for the long-click callback.
 */
internal class ItemLongClickForwarder(private val onLongClick: (MfaDevice) -> Unit) :
    Function1<MfaDevice, Unit> {
    override fun invoke(device: MfaDevice) = onLongClick(device)
}
