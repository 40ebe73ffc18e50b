/*
 * Provides a static method whose body does nothing when called.
 */
package com.raltevo.android.vhbuildertools.text2;

public final class NoOpCompat {

  public static void noOp() {
  }
}
