/*
 * Holds a single static SharedDefaults instance, created when this class is initialized.
 */
package com.raltevo.android.vhbuildertools.attestation;

abstract class SharedDefaultsHolder {
  static final SharedDefaults defaults = new SharedDefaults();
}
