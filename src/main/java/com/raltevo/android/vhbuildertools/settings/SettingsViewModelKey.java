/*
 * Names ContactOptionsViewModel, not the class in SettingsClassNameHolder, so these two settings
 * holders do not form a pair.
 */
package com.raltevo.android.vhbuildertools.settings;

/**
 * The key under which the view model factory's map holds ContactOptionsViewModel's provider: its class name, so the
 * class is loaded only when the screen asks for it.
 */
public final class SettingsViewModelKey {
  private SettingsViewModelKey() {}

  public static String lazyClassKeyName = "com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel";
}
