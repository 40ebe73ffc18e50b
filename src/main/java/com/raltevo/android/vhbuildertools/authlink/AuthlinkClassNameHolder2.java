/*
 * A single static class-name string in a class that cannot be instantiated.
 */
package com.raltevo.android.vhbuildertools.authlink;

/**
 * The class name under which the activity's view-model keys list AuthLinkViewModel, the same string as its key in the
 * view model factory's map.
 */
public final class AuthlinkClassNameHolder2 {
  private AuthlinkClassNameHolder2() {}

  /**
   * Must match AuthLinkViewModelKey.lazyClassKeyName exactly, since both name the same view model.
   */
  public static String className = "com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel";
}
