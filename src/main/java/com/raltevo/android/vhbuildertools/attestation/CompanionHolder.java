/*
 * Singleton companion whose public constructor ignores its int argument and passes
 * SdkConstants.INSTANCE to the base class.
 */
package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingidsdkv2.types.SingletonCompanion;

public final class CompanionHolder extends SingletonCompanion {
  public CompanionHolder(int i) {
    this();
  }

  private CompanionHolder() {
    super(SdkConstants.INSTANCE);
  }
}
