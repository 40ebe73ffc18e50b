/*
 * Empty LocationAvailabilityApi implementation that adds no fields or methods of its own.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.raltevo.android.vhbuildertools.location.LocationAvailabilityApi;

public final class LocationAvailabilityCallbacks implements LocationAvailabilityApi {
}
