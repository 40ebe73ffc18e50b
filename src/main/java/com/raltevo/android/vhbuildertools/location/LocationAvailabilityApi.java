package com.raltevo.android.vhbuildertools.location;

/**
 * The location API that locationinternal.LocationAvailabilityCallbacks implements; no caller asks it for more.
 */
public interface LocationAvailabilityApi {
}
