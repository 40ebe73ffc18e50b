/*
 * Empty LocationProviderApi implementation that adds no fields or methods of its own.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.raltevo.android.vhbuildertools.location.LocationProviderApi;

public final class FusedLocationProviderApi implements LocationProviderApi {
}
