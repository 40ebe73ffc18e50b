/*
 * No setting, argument or state is read, so turning this off means changing the returned literal.
 */
package com.raltevo.android.vhbuildertools.inflightmenu;

/**
 * Whether InFlightMenuViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class InflightmenuFeatureFlag {
  private InflightmenuFeatureFlag() {}

  public static boolean isEnabled() {
    return true;
  }
}
