/*
 * Maps the carbon offset check view id to the name the code reads.
 */
package com.raltevo.android.vhbuildertools.resources;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Resource ids under the names that the code reads (the resources are in src/main/res).
 */
public final class IdRefs {
  private IdRefs() {}

  public static int modifyCarbonOffsetCheck = R.id.modifyCarbonOffsetCheck;
}
