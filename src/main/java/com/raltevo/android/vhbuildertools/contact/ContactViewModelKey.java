/*
 * Stores a fully qualified view-model class name in a static field; no instance exists, the
 * constructor being private.
 */
package com.raltevo.android.vhbuildertools.contact;

/**
 * The key under which the view model factory's map holds FlightViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class ContactViewModelKey {
  private ContactViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.viewmodel.FlightViewModel";
}
