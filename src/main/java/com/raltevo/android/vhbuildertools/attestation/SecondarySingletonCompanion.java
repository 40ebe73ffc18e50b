/*
 * Builds a SingletonCompanion with GFactory.INSTANCE; the public int constructor ignores its
 * argument.
 */
package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingidsdkv2.types.SingletonCompanion;

public final class SecondarySingletonCompanion extends SingletonCompanion {
    public SecondarySingletonCompanion(int i) {
        this();
    }

    private SecondarySingletonCompanion() {
        super(GFactory.INSTANCE);
    }
}
