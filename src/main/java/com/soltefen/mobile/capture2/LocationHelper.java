/*
 * Reads the device's last known location when fine-location permission is granted and copies its
 * longitude and latitude into a ConfigNode. populateLocation drives the flow: fetchLocation checks
 * permission through the PermissionManager, walks the enabled providers and returns the first
 * cached fix, and only a non-null result is written.
 */
package com.soltefen.mobile.capture2;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.permissions.PermissionManager;

import java.util.List;

public class LocationHelper {

    public final Logger logger = LogFactory.getLogger(LocationHelper.class);

    public void populateLocation(ConfigNode sdkMDC,Context context,PermissionManager permissionManager){
        Location location = fetchLocation(context, permissionManager);
        // Without a location, the node keeps whatever coordinates it already had.
        if (location != null) {
            sdkMDC.setLongitude(location.getLongitude());
            sdkMDC.setLatitude(location.getLatitude());
        }
    }

    public final Location fetchLocation(Context context,PermissionManager permissionManager) {
        if(!permissionManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
        {
            logger.log('i', "Application doesn't have %S permission", Manifest.permission.ACCESS_FINE_LOCATION);
        }
        else
        {

            logger.log('i', "Application has %s permission, fetching location info.", Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers; no new fix is requested, so a
            // provider with no cached location is passed over.
            List<String> enabledProviders = locationManager.getProviders(true);

            if (enabledProviders != null && enabledProviders.size() != 0) {
                for (String provider : enabledProviders) {
                    // The passive provider is skipped; it only relays fixes obtained by other
                    // providers.
                    if ("passive".equals(provider)) {
                        continue;
                    }
                    Location location = locationManager.getLastKnownLocation(provider);

                    if (location != null) {
                        logger.log('i', "Fetched location object %s using provider %s", location, provider);
                        return location;
                    }
                }

                logger.log('w', "Failed to fetched location object");
            } else {
                logger.log('w', "No enabled providers, location info won't be fetched");
            }
        }
        // Returns null when permission is missing, no provider is enabled, or no enabled provider
        // has a cached location.
        return null;

    }
}
