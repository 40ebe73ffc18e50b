/*
 * A stateless check whose isEnabled returns the literal true whatever the app's state. The private
 * constructor keeps the class from being instantiated.
 */
package com.raltevo.android.vhbuildertools.passenger;

/**
 * Whether PassengerSubmitViewModel is among the activity's view-model keys: always true, so the factory builds it through the
 * component.
 */
public final class PassengerFeatureFlag2 {
  private PassengerFeatureFlag2() {}

  public static boolean isEnabled() {
    return true;
  }
}
