/*
 * Holds one fully qualified class name in a public static field that is not final. Callers read it
 * directly; nothing here computes or checks it.
 */
package com.raltevo.android.vhbuildertools.deeplink;

/**
 * The class name under which the activity's view-model keys list ReservationMediaViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class DeepLinkClassNameHolder {
  private DeepLinkClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.reservationmedia.ReservationMediaViewModel";
}
