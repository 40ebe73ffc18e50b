/*
 * The styleable array is what obtainStyledAttributes takes, and each of the three indexes picks
 * one attribute out of the returned TypedArray; all of them are copied at class load.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Styleable ids under the names that the code reads (declare-styleable in res/values/styles_core.xml).
 */
public final class SeatStyleable {
  private SeatStyleable() {}

  public static int[] seatImageView = R.styleable.SeatImageView;
  public static int availableAttr = R.styleable.SeatImageView_seatAvailable;
  public static int economyXAttr = R.styleable.SeatImageView_seatEconomyX;
  public static int preferredAttr = R.styleable.SeatImageView_seatPreferred;
}
