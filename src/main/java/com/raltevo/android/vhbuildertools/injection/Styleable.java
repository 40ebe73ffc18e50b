/*
 * Copies the bordered input text styleable array and six attribute indexes into static fields at
 * class load. The array goes to obtainStyledAttributes and each index selects one attribute in the
 * returned TypedArray, so a read with a fallback, such as getInt(borderedInputTextMaxLength, -1),
 * yields -1 when a layout leaves max length unset.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Styleable ids under the names that the code reads (declare-styleable in res/values/styles_core.xml).
 */
public final class Styleable {
  private Styleable() {}

  public static int[] borderedInputText = R.styleable.BorderedInputText;
  public static int borderedInputTextBorderStrokeColor = R.styleable.BorderedInputText_inputBorderStrokeColor;
  public static int borderedInputTextErrorColor = R.styleable.BorderedInputText_inputErrorColor;
  public static int borderedInputTextInputLabel = R.styleable.BorderedInputText_inputLabel;
  public static int borderedInputTextLabelColor = R.styleable.BorderedInputText_inputLabelColor;
  public static int borderedInputTextMaxLength = R.styleable.BorderedInputText_inputMaxLength;
  public static int borderedInputTextTextColor = R.styleable.BorderedInputText_inputTextColor;
}
