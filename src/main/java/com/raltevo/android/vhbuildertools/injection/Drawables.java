package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/** Drawable ids of the specials card, under the names that its composable reads. */
public final class Drawables {
  public static int imagePlaceholder = R.drawable.placeholder_image;
}
