/*
 * Empty LocationCallbacksApi implementation that adds no fields or methods of its own.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.raltevo.android.vhbuildertools.location.LocationCallbacksApi;

public final class LocationCallbacks implements LocationCallbacksApi {
}
