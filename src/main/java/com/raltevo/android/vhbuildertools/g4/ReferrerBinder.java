package com.raltevo.android.vhbuildertools.g4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A local binder: its interface is the binder itself.
 */
public class ReferrerBinder
        extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
