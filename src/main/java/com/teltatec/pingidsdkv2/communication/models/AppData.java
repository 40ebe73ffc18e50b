/*
 * Captures the host app's package name, display name and version name for device metadata. All
 * three are read once, in the constructor, from the given Context. A null Context leaves every
 * field null, and Gson then leaves them out of the JSON.
 */
package com.teltatec.pingidsdkv2.communication.models;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.annotations.SerializedName;

public class AppData {

    @SerializedName("name")
    private String appName;
    @SerializedName("version")
    private String appVersion;
    @SerializedName("bundleId")
    private String appBundleId;

    public AppData(Context context){
        if(context != null){
            this.appBundleId = getAppBundleId(context);
            this.appName = getApplicationName(context);
            this.appVersion = getAppVersion(context);
        }
    }

    private String getAppBundleId(Context context){
        return context.getApplicationInfo().packageName;
    }

    /**
     * Returns "NA" if the package manager cannot find this package. Otherwise parentheses become
     * spaces, so "2.1(45)" becomes "2.1 45 ".
     */
    private String getAppVersion(Context context) {
        String version = "NA";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            version = version.replace("(", " ");
            version = version.replace(")", " ");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means there is no string resource, so the raw label is used. Parentheses
        // are then replaced by spaces, as in the version.
        String appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
        return appName.replace("(", " ").replace(")", " ");
    }

    public String getAppName() {
        return appName;
    }

    public String getAppBundleId() {
        return appBundleId;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
