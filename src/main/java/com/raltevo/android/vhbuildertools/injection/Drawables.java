/*
 * Copies three drawable resource ids into static int fields at class load; the first is exposed as
 * imagePlaceholder, though its resource is named placeholder_image.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/** Drawable ids of the specials card and the passenger details cards, under the names that their code reads. */
public final class Drawables {
  public static int imagePlaceholder = R.drawable.placeholder_image;
  public static int virgin_arrow_up = R.drawable.virgin_arrow_up;
  public static int virgin_arrow_down = R.drawable.virgin_arrow_down;
}
