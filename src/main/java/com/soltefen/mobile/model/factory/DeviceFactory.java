/*
 * Collects device, display, package and launch facts into a ConfigNode and keeps that one instance
 * up to date. create builds and fully populates it on the first call, and on later calls only
 * refreshes screen size, connection and display metrics. resetDevice repopulates it in full, and
 * set replaces it. populate reads platform services through the static helpers here, reads and
 * writes launch markers in a PreferenceStore, and needs fillPackageInfo to run before the
 * version-keyed first-launch check. storeFirstAppLaunch later writes the markers that turn the
 * first-launch flags off. Helpers that read system properties run the getprop command on each
 * call.
 */
package com.soltefen.mobile.model.factory;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.capture2.MdkSheetState;
import com.soltefen.mobile.capture2.NetworkUtils;
import com.soltefen.mobile.capture2.OrientationUtils;
import com.soltefen.mobile.capture2.PreferenceStore;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceFactory {

    public static class Defaults {

    }

    public final Context context;
    /**
     * Null until create or set runs; after that, create mutates this same object.
     */
    public ConfigNode deviceInfo;
    public final MdkSheetState config;

    public static final Logger LOG = LogFactory.getLogger(DeviceFactory.class);
    public static final String APP_LAUNCHED_KEY = "appLaunched";
    public static final String APP_LAUNCHED_VERSION_KEY = "appLaunchedVersion";
    public static final String APP_REPORT_LAUNCHED_KEY = "appReportLaunched";
    /**
     * Taken from the US instance so the decimal separator is '.', which Double.parseDouble in
     * roundTwoDecimals needs. The pattern applied below leaves no currency symbol in the output.
     */
    public static final DecimalFormat DECIMAL_FORMAT = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);

    static {
        DECIMAL_FORMAT.applyPattern("##.##");
    }

    public DeviceFactory(final Context context, final MdkSheetState configurationService) {
        this.context = context;
        config = configurationService;
    }

    public static double roundTwoDecimals(final double val) {
        // Formats to at most two fraction digits and parses the text back, for example 2.456
        // becomes "2.46" and then 2.46.
        return Double.parseDouble(DECIMAL_FORMAT.format(val));
    }

    /**
     * @param context current context
     * @return the density dpi of the device, or 320 (xhdpi) if unavailable
     */

    public static int getDensityDpi(Context context) {
        int result = DisplayMetrics.DENSITY_XHIGH;
        Resources resources = context.getResources();
        if (null != resources) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (null != metrics) {
                result = metrics.densityDpi;
            }
        }
        return result;
    }

    /**
     * @param context An instance of {@link Context}.
     * @return the real (i.e. full size of the display) display device size or null if display unavailable
     */

    public static Point getRealDisplaySize(Context context) {
        final Display display = getDisplay2(context);
        if (display == null) {
            LOG.log('e', "failed to retrieve Display");
            return null;
        }
        Point size = new Point();
        // Unlike getMetrics in getDisplayMetrics, getRealSize does not subtract system
        // decorations.
        display.getRealSize(size);
        return size;
    }

    public static String getRotation(Context context) {
        final Display display = getDisplay2(context);
        // A missing display is treated as rotation 0 before it is converted to a name.
        int rotation = display != null ? display.getRotation() : 0;
        return OrientationUtils.toSwappedOrientationName(rotation);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return true if the device is android emulator, otherwise false
     */
    public static boolean isEmulator() {
        try {
            final String model = Build.MODEL;
            // Any one of these model, manufacturer, brand, device or product patterns marks an
            // emulator. A null Build field throws, is caught below, and gives false.
            return model.contains("google_sdk")
                    || model.contains("Emulator")
                    || model.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT);
        } catch (Exception e) {
            LOG.log('e', "Failed checking if device is emulator", e);
        }
        return false;
    }

    /**
     * @param context An {@link Context}.
     * @return <code>displayMetrics</code> or null if {@link Display} unavailable
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        final Display display = getDisplay2(context);
        if (display != null) {
            final DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            display.getMetrics(mDisplayMetrics);
            return mDisplayMetrics;
        }
        return null;
    }

    public static float getLogicalDeviceDensity(final Context context) {
        // Each null in the chain of context, resources and metrics keeps DENSITY_DEFAULT;
        // otherwise metrics.density is returned.
        float density = DisplayMetrics.DENSITY_DEFAULT;
        if (null != context) {
            Resources resources = context.getResources();
            if (null != resources) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (null != metrics) {
                    density = metrics.density;
                }
            }
        }
        return density;
    }

    /*
    Determine whether light or dark theme is used.
     */
    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & 0x30) == 32;
    }

    /**
     * @return the device
     */
    public synchronized ConfigNode create() {
        // Later calls update only the runtime-changing fields. Package, hardware and launch flags
        // keep their first values until resetDevice runs.
        if (null != deviceInfo) {
            refresh();
            return deviceInfo;
        }
        deviceInfo = new ConfigNode();
        // populate writes into deviceInfo in place, so it has to exist first.
        return populate();
    }

    public final ConfigNode populate() {
        // Only context is checked here. deviceInfo must already be set, so populate is reached
        // through create or resetDevice.
        if (null == context) {
            throw new NullPointerException("Context can't be null");
        }
        deviceInfo.setScreenSize(getRealDisplaySize(context));
        fillDisplayMetrics(deviceInfo, context);
        // Must run before the first-launch-of-version check below, which keys on the app version
        // set here.
        fillPackageInfo(context, deviceInfo);
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setManufacturer(getManufacturer());
        deviceInfo.setModel(getModel());
        deviceInfo.setRamSize(getTotalRamMb((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)));
        deviceInfo.setCpuArchitecture(getCpuAbi());
        deviceInfo.setDensityDpi(getDensityDpi(context));
        deviceInfo.setConnectionType(NetworkUtils.getConnectionType(context));
        deviceInfo.setNetworkGeneration(NetworkUtils.getNetworkGeneration(context));
        deviceInfo.setOrientation(getRotation(context));
        deviceInfo.setCollectionEnabled(shouldCollectDevice(config));
        deviceInfo.setDarkMode(isDarkMode(context));
        PreferenceStore store = new PreferenceStore(context);
        // A new install is one with no stored configuration value under this key.
        final boolean newInstall = store.get("soltefen_configuration", null) == null;
        final boolean wasReported = store.get(APP_REPORT_LAUNCHED_KEY, null) != null;
        final boolean hasNeverLaunched = store.get(APP_LAUNCHED_KEY, null) == null;
        // On a fresh install there is no launch marker and no configuration, so this is true and
        // the report marker is written below. A later start before storeFirstAppLaunch sees the
        // report marker and stays true. An existing install without the report marker gets false.
        // Once appLaunched is stored, it is false.
        deviceInfo.setFirstLaunch(hasNeverLaunched && (newInstall || wasReported));
        // True while no marker exists for the current app version; storeFirstAppLaunch writes that
        // marker.
        deviceInfo.setFirstLaunchOfVersion(store.get(APP_LAUNCHED_VERSION_KEY + deviceInfo.getAppVersion(), null) == null);
        if (newInstall) {
            // Lets first launch stay true across restarts until the launched marker is stored.
            store.put(APP_REPORT_LAUNCHED_KEY, Boolean.TRUE.toString());
        }
        return deviceInfo;
    }

    /***
     * refreshes only the device properties that may change at runtime (display, rotation, connection)
     */
    public final void refresh() {
        // Assumes deviceInfo is already set; create calls this only in that case.
        deviceInfo.setScreenSize(getRealDisplaySize(context));
        deviceInfo.setConnectionType(NetworkUtils.getConnectionType(context));
        deviceInfo.setNetworkGeneration(NetworkUtils.getNetworkGeneration(context));
        fillDisplayMetrics(deviceInfo, context);
    }

    // re-populates the existing device info
    public synchronized void resetDevice() {
        if(null != deviceInfo) {
            // A full populate, so launch flags are recomputed and the report marker may be written
            // again.
            populate();
        }
    }

    @Exposed
    public void set(final ConfigNode config) {
        // The next create call refreshes this object instead of building a new one; passing null
        // makes create build afresh.
        deviceInfo = config;
    }

    public void storeFirstAppLaunch(final PreferenceStore context) {
        if (null != deviceInfo) {
            // Each marker is written only if absent. Without device info nothing is stored,
            // because the version key needs deviceInfo's app version.
            if (null == context.find(APP_LAUNCHED_KEY)) {
                context.put(APP_LAUNCHED_KEY, Boolean.TRUE.toString());
            }
            final String versionKey = APP_LAUNCHED_VERSION_KEY + deviceInfo.getAppVersion();
            if (null == context.find(versionKey)) {
                context.put(versionKey, Boolean.TRUE.toString());
            }
        }
    }

    @TargetApi(21)
    public static String getCpuAbi() {
        // Runs getprop and parses every property just to read this key. Without it, the first
        // entry of Build.SUPPORTED_ABIS (API 21 and up) is used, and null is returned if that
        // array is empty.
        String cpuArch = loadSystemProperties().getProperty("ro.product.cpu.abi2");
        if (null == cpuArch && Build.SUPPORTED_ABIS.length > 0) {
            cpuArch = Build.SUPPORTED_ABIS[0];
        }
        return cpuArch;
    }

    public static Properties loadSystemProperties() {
        Properties properties = new Properties();

        Process process = null;
        BufferedReader bufferedReader = null;
        // Matches lines of the form [key]: [value]. The value group needs at least one character,
        // so properties with empty values are skipped.
        Pattern mPropertyPattern = Pattern.compile("^\\[(.+)\\]:.*\\[(.+?)\\]$");
        try {
            process = Runtime.getRuntime().exec("getprop");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = null;
            // Any failure is logged, and the properties parsed so far are returned.
            while ((line = bufferedReader.readLine()) != null) {
                Matcher m = mPropertyPattern.matcher(line);
                if (m.matches()) {
                    properties.put(m.group(1), m.group(2));
                }
            }
        } catch (Exception e) {
            LOG.log('e', "getDeviceProperties", e);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LOG.log('e', "Failed closing stream", e);
                }
            }
            if (process != null) {
                // The child process is destroyed whether or not reading finished.
                process.destroy();
            }
        }
        return properties;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static Display getDisplay2(final Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager
                .getDisplay(Display.DEFAULT_DISPLAY);
    }

    public static String getSystemProperty(final String key) {
        // Runs getprop again on every call; no result is cached.
        return loadSystemProperties().getProperty(key);
    }


    public static int getTotalRamMb(ActivityManager activityManager) {
        double totalMemory = -1; // getTotalRamMemory in megabytes
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Total memory in whole megabytes, rounded to the nearest power of two. For example,
            // 3891 MB gives log2 of about 11.93, which rounds to 12, so 4096. If the call throws,
            // for instance with a null ActivityManager, -1 is returned.
            totalMemory = Math.pow(2, Math.round(Math.log(memoryInfo.totalMem / 1048576L) / Math.log(2)));
        } catch (Exception e) {
            LOG.log('e', "failed to get device RAM", e);
        }
        return (int) totalMemory;
    }


    /**
     * Device collection is skipped on emulators.
     *
     * @return false on an emulator, otherwise the configured value
     */
    public static boolean shouldCollectDevice(final MdkSheetState configurationService) {
        // An emulator is never collected, whatever the configuration says.
        if (isEmulator()) {
            return false;
        }
        return configurationService.isDeviceCollectionEnabled();
    }


    public static void fillPackageInfo(final Context context, final ConfigNode deviceInfo) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            deviceInfo.setAppVersion(packageInfo.versionName, packageInfo.versionCode);
            deviceInfo.setVersionName(packageInfo.versionName);
            deviceInfo.setVersionCode(packageInfo.versionCode);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Stays "unknown" only when applicationInfo is null; a found label replaces it.
            CharSequence appName = "unknown";
            if(applicationInfo != null) {
                appName = packageManager.getApplicationLabel(applicationInfo);
            }
            if (null != appName) {
                deviceInfo.setAppName(appName.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            LOG.log('e', "could not retrieve PackageInfo for package %s", context.getPackageName());
        } catch (Resources.NotFoundException e) {
            LOG.log('e', "could not found resource string for app label");
        }
    }

    public static void fillDisplayMetrics(final ConfigNode deviceInfo, final Context context) {
        final DisplayMetrics metrics = getDisplayMetrics(context);
        if (null != metrics) {
            final int totalWidth = metrics.widthPixels;
            final int totalHeight = metrics.heightPixels;
            float dpix = metrics.xdpi;
            float dpiy = metrics.ydpi;
            // Each axis is pixels over physical dpi: 1080 px at 420 xdpi is 2.571, stored as 2.57,
            // and 2340 px at 420 ydpi is 5.571, stored as 5.57.
            float widthInchesDouble = totalWidth / dpix;
            float heightInchesDouble = totalHeight / dpiy;
            double widthInInches = roundTwoDecimals(widthInchesDouble);
            double heightInInches = roundTwoDecimals(heightInchesDouble);
            // The diagonal uses the unrounded sides: sqrt(2.571² + 5.571²) ≈ 6.136, stored as
            // 6.14.
            double diagSizeInInches = Math.sqrt(Math.pow(widthInchesDouble, 2) + Math.pow(heightInchesDouble, 2));
            diagSizeInInches = roundTwoDecimals(diagSizeInInches);
            deviceInfo.setScreenHeightInches(heightInInches);
            deviceInfo.setScreenWidthInches(widthInInches);
            deviceInfo.setScreenDiagonalInches(diagSizeInInches);
        } else {
            LOG.log('e', "failed to retrieve Display metrics");
        }
    }



}
