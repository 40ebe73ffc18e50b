/*
 * Holds two layout ids read from R.layout when the class loads. The field names are the keys the
 * mapper looks them up by.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Layout ids under the names that the core module's data-binding mapper reads (core/DataBinderMapperImpl keys its
 * two layouts by these; the resources are in src/main/res).
 */
public final class BR {
  private BR() {}

  public static int featurePromotionFooter = R.layout.feature_promotion_footer;
  public static int featurePromotionHeader = R.layout.feature_promotion_header;
}
