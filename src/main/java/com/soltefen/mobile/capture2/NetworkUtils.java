/*
 * Classifies the device's active network as offline, Wi-Fi, mobile, Ethernet or unknown, and
 * places a mobile connection further into a 2G–5G generation label, by querying
 * ConnectivityManager. Both classifiers depend on the static networkStatePermitted flag, which
 * initPermissions sets from the ACCESS_NETWORK_STATE permission; until it is called the flag stays
 * false, so they return Unknown and null. The is* helpers do not consult the flag, and each one
 * queries the active network afresh.
 */
package com.soltefen.mobile.capture2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.soltefen.mobile.permissions.PermissionManager;

public class NetworkUtils {

    public static final String NETWORK_2G = "Mobile_2G";
    public static final String NETWORK_3G = "Mobile_3G";
    public static final String NETWORK_4G = "Mobile_4G";
    public static final String NETWORK_5G = "Mobile_5G";

    /**
     * Shared by all callers and written only by initPermissions.
     */
    public static boolean networkStatePermitted;

    /**
     * toString returns the label, so NotConnected prints as "Offline" while name() still gives
     * "NotConnected".
     */
    public enum ConnectionType{
        Unknown("Unknown"),
        NotConnected("Offline"),
        Wifi("Wifi"),
        Mobile("Mobile"),
        Ethernet("Ethernet");

        public String label;

        ConnectionType(String label){
            this.label = label;
        }

        /**
         * values() returns a new array on each call, so a caller may change the result without
         * affecting other callers.
         */
        public static ConnectionType[] all() {
            ConnectionType all[] = ConnectionType.values();
            return all;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public static ConnectionType unknownConnection(){return ConnectionType.Unknown;}

    /**
     * Checks run in a fixed order: permission flag, then connectivity, then Wi-Fi, mobile and
     * Ethernet; a connected network of any other type, such as Bluetooth or VPN, ends as Unknown.
     */
    public static ConnectionType getConnectionType(Context context)
    {
        if(!networkStatePermitted)
        {
            return unknownConnection();
        }

        if(!isConnected(context))
            return ConnectionType.NotConnected;

        if(isWifi(context))
            return ConnectionType.Wifi;

        if(isMobile(context))
            return ConnectionType.Mobile;

        if(isEthernet(context))
            return ConnectionType.Ethernet;

        return unknownConnection();
    }

    /**
     * Returns null when there is no active network; the lint suppression covers the permission
     * check that this call requires.
     */
    @SuppressLint("MissingPermission")
    public static NetworkInfo getActiveNetworkInfo2(Context context){
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Each helper repeats the system service lookup, so consecutive calls can see different
     * networks if connectivity changes between them.
     */
    public static boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    public static boolean isEthernet(Context context)
    {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected() &&
                ConnectivityManager.TYPE_ETHERNET == activeNetwork.getType());
    }

    public static boolean isMobile(Context context)
    {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected() &&
        activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWifi(Context context)
    {
        ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected() &&
                ConnectivityManager.TYPE_WIFI == activeNetwork.getType());
    }

    /**
     * Returns null without the permission, off a mobile network, or for a subtype not listed
     * below, such as NETWORK_TYPE_UNKNOWN.
     */
    public static String getNetworkGeneration(Context context)
    {
        if(!networkStatePermitted)
        {
            return null;
        }

        if(isMobile(context))
        {
            ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            // The network is fetched again after isMobile; the null check covers it dropping
            // between the two queries.
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null)
                return null;
            switch (activeNetwork.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GSM:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NETWORK_2G;

                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return NETWORK_3G;

                // IWLAN is grouped with LTE, so both give "Mobile_4G"; only NR gives "Mobile_5G".
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19: // LTE carrier aggregation, not public in the SDK
                    return NETWORK_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NETWORK_5G;
                default:
                    return null;
            }
        }

        return null;
    }

    /**
     * Must run before getConnectionType or getNetworkGeneration report real values; calling it
     * again refreshes the flag after a permission change.
     */
    public static void initPermissions(PermissionManager permissionsManager) {
        networkStatePermitted = permissionsManager.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }
}
