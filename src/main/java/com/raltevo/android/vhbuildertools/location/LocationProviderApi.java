package com.raltevo.android.vhbuildertools.location;

/**
 * The location API that locationinternal.FusedLocationProviderApi implements; no caller asks it for more.
 */
public interface LocationProviderApi {
}
