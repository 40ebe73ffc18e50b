/*
 * A non-instantiable holder of a single class-name string.
 */
package com.raltevo.android.vhbuildertools.notifications;

/**
 * The key under which the view model factory's map holds MslPassengerViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class NotificationsViewModelKey {
  private NotificationsViewModelKey() {}

  /**
   * A fully qualified class name matched as exact text, so it must follow any rename of that
   * class.
   */
  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerViewModel";
}
