/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.Nullable;

public class TlsDataSupplier {
    /** No TLS data is collected. */
    @Nullable
    public ElementDetails createTlsData() {
        return null;
    }
}
