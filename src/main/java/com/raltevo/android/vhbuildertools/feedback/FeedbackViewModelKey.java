/*
 * Its string names the reservation media package's class, and a lookup matches only when the text
 * equals that name exactly.
 */
package com.raltevo.android.vhbuildertools.feedback;

/**
 * The key under which the view model factory's map holds ReservationMediaViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class FeedbackViewModelKey {
  private FeedbackViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.reservationmedia.ReservationMediaViewModel";
}
