package com.raltevo.android.vhbuildertools.attestation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Static helpers that report device and app state, mostly as fixed strings.
 */
public abstract class DeviceInfo {

    /**
     * Extract DataCenter enum from an activation code
     *
     * @return a data center enum representing the region, or NA for unknown data center
     */
    public static DataCenter dataCenterFromActivationCode(String activationCode) {
        DataCenter result = DataCenter.NA;

        // Fewer than two characters, or a prefix that is not a number, gives NA.
        if (activationCode != null && !activationCode.isEmpty() && activationCode.length() >= 2) {

            int dataCenterCode;

            try {
                // The first two characters are parsed, so "02..." and "2x" differ: "2x" fails
                // parsing and stays NA. "01" or an unlisted code such as "09" also stays NA.
                dataCenterCode = Integer.parseInt(activationCode.substring(0, 2));
            } catch (NumberFormatException e) {
                return result;
            }

            switch (dataCenterCode) {
                case 2: // 02 - Europe
                    result = DataCenter.EU;
                    break;
                case 3: //  03 - Asia Pacific
                    result = DataCenter.AU;
                    break;
                case 4: // 04 - Canada
                    result = DataCenter.CA;
                    break;
                case 5: // 05 - Australia
                    result = DataCenter.COM_AU;
                    break;
            }

        }

        return result;
    }

    public static String getDeviceId(Context context) {
        String deviceId = SdkSettings.Companion.getInstance(context).getDeviceId();

        // ANDROID_ID is read once and stored, so later calls return the stored value.
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            SdkSettings.Companion.getInstance(context).setDeviceId(deviceId);
        }

        return deviceId;
    }

    public static byte[] sha256Digest(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest;
        byte[] digestBytes = null;

        try {
            // Prefers the AndroidOpenSSL provider and falls back to the default provider when it
            // is absent.
            messageDigest = MessageDigest.getInstance("SHA-256", "AndroidOpenSSL");
        } catch (NoSuchProviderException e) {
            messageDigest = MessageDigest.getInstance("SHA-256");
        }

        digestBytes = messageDigest.digest(data);
        return digestBytes;
    }

    /**
     * @return The app's data usage restriction status (available/whitelisted/restricted), or "unknown"
     * when the active network is not metered.
     */
    public static String getDataSaverStatus(@NonNull Context context) {
        String result = "unknown";

        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        // the restriction status is only checked on a metered network
        if (connectivityManager != null && connectivityManager.isActiveNetworkMetered()) {

            switch (connectivityManager.getRestrictBackgroundStatus()) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                    result = "available";
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    result = "whitelisted";
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    result = "restricted";
                    break;
            }
        }

        return result;
    }


    /**
     * @return The app's camera access permission status as one of "authorized/denied".
     */
    public static String getCameraPermissionStatus(@NonNull Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return "authorized";
        } else {
            return "denied";
        }
    }


    /**
     * Return the app's location services access permission status as one of "authorized / denied".
     *
     * @return The location permission status under the app's current permission state: authorized/denied
     */
    public static String getLocationPermissionStatus(@NonNull Context context) {
        // Either fine or coarse location counts as authorized.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return "authorized";
        } else {
            return "denied";
        }
    }


    /**
     * Return the app's notification permission status as one of "enabled/disabled".
     *
     * @return String value indicating the notification status: enabled/disabled
     */
    public static String getNotificationPermissionStatus(@NonNull Context context) {

        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return "enabled";
        } else {
            return "disabled";
        }

    }

}
