package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.IBinder;

/**
 * Client-side binder proxy for the fused callback interface. The descriptor must match the stub's
 * descriptor or enforceInterface rejects the call.
 */
public final class FusedLocationCallbackProxy extends BaseProxy implements FusedLocationCallback {
	FusedLocationCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
	}
}
