package com.raltevo.android.vhbuildertools.g4;

import android.os.Binder;
import android.os.IInterface;

/**
 * Adds no members of its own beyond what Binder provides.
 */
public class ReferrerBinder
        extends Binder implements IInterface {
}
