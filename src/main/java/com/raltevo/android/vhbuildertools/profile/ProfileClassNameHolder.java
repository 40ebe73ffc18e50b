/*
 * Keeps one fully qualified class name in a public static, non-final string. The private
 * constructor means the class is never instantiated.
 */
package com.raltevo.android.vhbuildertools.profile;

/**
 * The class name under which the activity's view-model keys list ProfileCardViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class ProfileClassNameHolder {
  private ProfileClassNameHolder() {}

  public static String className = "com.raltevo.android.vhbuildertools.id.ProfileCardViewModel";
}
