/*
 * Offers a static noop method whose empty body does nothing.
 */
package com.raltevo.android.vhbuildertools.compat;

public final class NoopHelper {
  public static void noop() {}
}
