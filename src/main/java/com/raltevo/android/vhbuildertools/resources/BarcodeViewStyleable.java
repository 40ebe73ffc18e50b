/*
 * Maps the BarcodeView styleable to the names the code reads.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Styleable ids under the names that the code reads (declare-styleable in res/values/styles_core.xml).
 */
public final class BarcodeViewStyleable {
  private BarcodeViewStyleable() {}

  /**
   * STYLEABLE is the attribute array passed to obtainStyledAttributes. The other three fields are
   * indexes into it, not attribute ids.
   */
  public static int[] STYLEABLE = R.styleable.BarcodeView;
  public static int CODE_TEXT = R.styleable.BarcodeView_barcodeText;
  public static int COLUMN_COUNT = R.styleable.BarcodeView_barcodeColumnCount;
  public static int ROW_COUNT = R.styleable.BarcodeView_barcodeRowCount;
}
