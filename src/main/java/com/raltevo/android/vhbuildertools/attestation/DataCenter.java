/*
 * Each region constant holds a display name, a two-digit code and the base URL that
 * ApiClient.buildRequestUrl puts in front of a service postfix.
 * DeviceInfo.dataCenterFromActivationCode picks a constant by parsing the first two characters of
 * an activation code and falls back to NA.
 */
package com.raltevo.android.vhbuildertools.attestation;

/**
 * Enum of all the ping platform regions
 */
public enum DataCenter {
    NA("NA", "01", "https://api.pingone.com/v1"),
    EU("EU", "02", "https://api.pingone.eu/v1"),
    AU("AU", "03", "https://api.pingone.asia/v1"),
    CA("CA", "04", "https://api.pingone.ca/v1"),
    COM_AU("COM_AU", "05", "https://api.pingone.com.au/v1");

    private final String regionName;
    private final String regionCode;
    private final String baseUrl;

    DataCenter(String regionName, String regionCode, String baseUrl) {
        this.regionName = regionName;
        this.regionCode = regionCode;
        this.baseUrl = baseUrl;
    }

    public final String getCode() {
        return this.regionCode;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final String getName() {
        return this.regionName;
    }
}
