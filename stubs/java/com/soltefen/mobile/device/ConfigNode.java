// Stand-in (session-recording SDK core, not served): the device description that DeviceFactory and
// LocationHelper fill, and the session's device data that the recorder's monitors update (snapshot
// settings, device score, the deep link that opened the app). It stays in this process.
package com.soltefen.mobile.device;

import android.graphics.Point;

import com.soltefen.mobile.config.PainterConfig;

import com.soltefen.mobile.capture2.NetworkUtils;

public class ConfigNode {
    public Point screenSize;
    public String osVersion;
    public String manufacturer;
    public String model;
    public int ramSize;
    public String cpuArchitecture;
    public int densityDpi;
    public NetworkUtils.ConnectionType connectionType;
    public String networkGeneration;
    public String orientation;
    public boolean collectionEnabled;
    public boolean darkMode;
    public boolean firstLaunch;
    public boolean firstLaunchOfVersion;
    public String appVersion;
    public String versionName;
    public int versionCode;
    public String appName;
    public double screenHeightInches;
    public double screenWidthInches;
    public double screenDiagonalInches;
    public double longitude;
    public double latitude;
    public PainterConfig painterConfig;
    public String referrer;
    public int score;
    public int networkLevel;
    public int cpuLevel;
    public float frameRate;

    public void setScreenSize(Point screenSize) { this.screenSize = screenSize; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
    public void setModel(String model) { this.model = model; }
    public void setRamSize(int ramSize) { this.ramSize = ramSize; }
    public void setCpuArchitecture(String cpuArchitecture) { this.cpuArchitecture = cpuArchitecture; }
    public void setDensityDpi(int densityDpi) { this.densityDpi = densityDpi; }
    public void setConnectionType(NetworkUtils.ConnectionType connectionType) { this.connectionType = connectionType; }
    public void setNetworkGeneration(String networkGeneration) { this.networkGeneration = networkGeneration; }
    public void setOrientation(String orientation) { this.orientation = orientation; }
    public void setCollectionEnabled(boolean collectionEnabled) { this.collectionEnabled = collectionEnabled; }
    public void setDarkMode(boolean darkMode) { this.darkMode = darkMode; }
    public void setFirstLaunch(boolean firstLaunch) { this.firstLaunch = firstLaunch; }
    public void setFirstLaunchOfVersion(boolean firstLaunchOfVersion) { this.firstLaunchOfVersion = firstLaunchOfVersion; }

    /** The version as "name (code)". */
    public void setAppVersion(String name, int code) { this.appVersion = name + " (" + code + ")"; }
    public String getAppVersion() { return appVersion; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public void setAppName(String appName) { this.appName = appName; }
    public void setScreenHeightInches(double inches) { this.screenHeightInches = inches; }
    public void setScreenWidthInches(double inches) { this.screenWidthInches = inches; }
    public void setScreenDiagonalInches(double inches) { this.screenDiagonalInches = inches; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }

    public int getDensity() { return densityDpi; }
    public void setPainterConfig(PainterConfig painterConfig) { this.painterConfig = painterConfig; }
    public void recordReferrer(String referrer) { this.referrer = referrer; }
    public void setScore(int score) { this.score = score; }
    public void setNetworkLevel(int networkLevel) { this.networkLevel = networkLevel; }
    public void setCpuLevel(int cpuLevel) { this.cpuLevel = cpuLevel; }
    public void setFrameRate(float frameRate) { this.frameRate = frameRate; }

    /** A device property by the name that the configuration's device filter uses, or null. */
    public String getProperty(String key) {
        switch (key) {
            case "manufacturer": return manufacturer;
            case "osName": return osVersion;
            case "model": return model;
            case "connection": return connectionType != null ? connectionType.name() : null;
            case "core": return cpuArchitecture;
            case "ram": return String.valueOf(ramSize);
            default: return null;
        }
    }
}
