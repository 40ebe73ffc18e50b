package com.raltevo.android.vhbuildertools.Xa;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Styleable ids under the names that the code reads (the attributes are in src/main/res/values/attrs_core.xml).
 */
public final class S {
  private S() {}

  public static int[] A = R.styleable.CriteriaRoundedButton;
  public static int B = R.styleable.CriteriaRoundedButton_criteriaDefaultBackground;
  public static int C = R.styleable.CriteriaRoundedButton_criteriaDefaultText;
  public static int D = R.styleable.CriteriaRoundedButton_criteriaDefaultTextColor;
  public static int E = R.styleable.CriteriaRoundedButton_criteriaSelectedBackground;
}
