/*
 * Builds a SingletonCompanion with PrimaryInstanceFactory.INSTANCE; the int constructor ignores
 * its argument.
 */
package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingidsdkv2.types.SingletonCompanion;

public final class PrimarySingletonCompanion extends SingletonCompanion {
    public PrimarySingletonCompanion(int i) {
        this();
    }

    private PrimarySingletonCompanion() {
        super(PrimaryInstanceFactory.INSTANCE);
    }
}
