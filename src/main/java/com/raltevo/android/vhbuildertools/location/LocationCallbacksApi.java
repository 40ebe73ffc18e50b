package com.raltevo.android.vhbuildertools.location;

/**
 * The location API that locationinternal.LocationCallbacks implements; no caller asks it for more.
 */
public interface LocationCallbacksApi {
}
