/*
 * Gathers emulator indicators and registers each one in a MetadataMap under a prefixed key, paired
 * with a ValueProvider that answers "exists" or "noneExists". collect() is the entry point: it
 * runs the file, driver, property and package checks in turn, then adds an accessibility flag.
 * File existence and system-property lookups run inside the providers, so they happen only when
 * the map asks for a value. The driver files are read and the packages are queried during
 * collect() itself, and those providers only test the results captured at that time.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.List;

class EmulatorDetector {
    /**
     * Entries without a leading slash become relative File paths, which are resolved against the
     * process working directory.
     */
    private static final String[] andyFileNames = {"fstab.andy", "ueventd.andy.rc"};
    private static final String[] emulatorPackages = {"com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bignox.app"};
    private static final String[] genymotionSockets = {"/dev/socket/genyd", "/dev/socket/baseband_genyd"};
    private static final String[] noxFileNames = {"fstab.nox", "init.nox.rc", "ueventd.nox.rc"};
    private static final String[] qemuDevicePaths = {"/dev/socket/qemud", "/dev/qemu_pipe"};
    private static final String[] qemuDriverNames = {"goldfish"};
    /**
     * Each property reports "exists" for any non-empty value, whatever that value is.
     */
    private static final String[] qemuPropertyNames = {"init.svc.qemud", "init.svc.qemu-props", "qemu.hw.mainkeys", "qemu.sf.fake_camera", "qemu.sf.lcd_density", "ro.bootloader", "ro.bootmode", "ro.hardware", "ro.kernel.android.qemud", "ro.kernel.qemu.gles", "ro.kernel.qemu", "ro.product.device", "ro.product.model", "ro.product.name", "ro.serialno"};
    private static final String[] x86FileNames = {"ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc"};
    private final Context context;
    /**
     * Receives every result under the keys "file_", "package_", "qemuDriver_" or "property_" plus
     * the name, and under "isAccessibilityEnabled".
     */
    private final MetadataMap reporter;

    EmulatorDetector(Context context, @NonNull MetadataMap reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    /**
     * Calls android.os.SystemProperties.get(String) by reflection through the context's class
     * loader; the method is static, so the first argument to invoke is ignored. Any failure, such
     * as the class or method not being found, is logged as a warning and turned into null, which
     * the property check reports as "noneExists".
     */
    private String getSystemProperty(String propertyName) {
        try {
            Class systemProperties = this.context.getClassLoader().loadClass("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(systemProperties, propertyName);
        } catch (Exception ex) {
            SdkLogger.logWarningWithThrowable(ex, "Failed to get property: " + propertyName);
            return null;
        }
    }

    private void runAllChecks() {
        checkFiles(genymotionSockets);
        checkFiles(andyFileNames);
        checkFiles(noxFileNames);
        checkFiles(qemuDevicePaths);
        checkFiles(x86FileNames);
        checkQemuDrivers();
        checkQemuProperties();
        checkPackages();
    }

    /**
     * An exception caught here ends the loop, so the remaining paths in that array are not
     * registered.
     */
    private void checkFiles(String[] paths) {
        try {
            int length = paths.length;
            int i = 0;
            while (i < length) {
                final String path = paths[i];
                final File file = new File(path);
                // The File is captured now, but exists() runs only when the provider is evaluated,
                // so the answer reflects the file system at read time.
                this.reporter.put("file_" + path, new MetadataMap.ValueProvider<String>() {
                    @Override // com.raltevo.android.vhbuildertools.signals.MetadataMap.ValueProvider
                    public String getValue() {
                        return file.exists() ? "exists" : "noneExists";
                    }
                });
                i++;
            }
        } catch (Exception ex) {
            SdkLogger.logWarningWithThrowable(ex, "Failed to check files");
        }
    }

    private void checkPackages() {
        PackageManager packageManager = this.context.getPackageManager();
        for (String str : emulatorPackages) {
            // A package with no launch intent is skipped, so its key is never put, rather than
            // being put as "noneExists".
            Intent launchIntent = packageManager.getLaunchIntentForPackage(str);
            if (launchIntent != null) {
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The activities are queried once
                // here, and the provider later checks only whether the list was empty.
                final List<ResolveInfo> activities = packageManager.queryIntentActivities(launchIntent, 65536);
                this.reporter.put("package_" + str, new MetadataMap.ValueProvider<String>() {
                    @Override // com.raltevo.android.vhbuildertools.signals.MetadataMap.ValueProvider
                    public String getValue() {
                        return !activities.isEmpty() ? "exists" : "noneExists";
                    }
                });
            }
        }
    }

    /**
     * Gives true only when the accessibility_enabled setting is exactly 1 and the enabled-services
     * string contains ':'. A missing setting, any other value, a null services string (the
     * NullPointerException is caught) or a string without ':' all give false.
     */
    private static boolean isAccessibilityEnabled(Context context) {
        int accessibilityEnabled;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context.getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
        if (accessibilityEnabled != 1) {
            return false;
        }
        try {
            return Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services").contains(":");
        } catch (Exception e) {
            return false;
        }
    }

    private void checkQemuDrivers() {
        // The whole check is gated on "QEmuDrivers", while the keys actually put use the
        // "qemuDriver_" prefix.
        if (this.reporter.isAllowedKey("QEmuDrivers")) {
            File[] arrayOfFiles = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
            for (File file : arrayOfFiles) {
                if (file.exists() && file.canRead()) {
                    // Only one read call is made into a 1024-byte buffer, so driver names past
                    // that point are not seen. Bytes that are never filled stay zero and become
                    // NUL characters in the decoded string.
                    byte[] dataBytes = new byte[1024];
                    InputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(file);
                        inputStream.read(dataBytes);
                    } catch (Exception ex) {
                        // A read failure is printed but not rethrown, so the check goes on with
                        // whatever bytes were filled, possibly none.
                        ex.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                SdkLogger.logWarningWithThrowable(e, "Failed to check QEmu Drivers");
                            }
                        }
                    }
                    // Decodes the bytes with the platform default charset.
                    final String content = new String(dataBytes);
                    // Both /proc files put the same "qemuDriver_" key, so when both are readable,
                    // the cpuinfo provider is put second under that key.
                    for (final String driver : qemuDriverNames) {
                        this.reporter.put("qemuDriver_" + driver, new MetadataMap.ValueProvider<String>() {
                            @Override // com.raltevo.android.vhbuildertools.signals.MetadataMap.ValueProvider
                            public String getValue() {
                                return content.contains(driver) ? "exists" : "noneExists";
                            }
                        });
                    }
                }
            }
        }
    }

    private void checkQemuProperties() {
        for (final String property : qemuPropertyNames) {
            try {
                this.reporter.put("property_" + property, new MetadataMap.ValueProvider<String>() {
                    @Override // com.raltevo.android.vhbuildertools.signals.MetadataMap.ValueProvider
                    public String getValue() {
                        String value = EmulatorDetector.this.getSystemProperty(property);
                        // A null result from a failed lookup and an empty string both map to
                        // "noneExists".
                        return value != null && !value.isEmpty() ? "exists" : "noneExists";
                    }
                });
            } catch (Exception ex) {
                SdkLogger.logWarningWithThrowable(ex, "checkQEmuProps failed");
            }
        }
    }

    void collect() {
        runAllChecks();
        // Registered after all the other checks; the secure settings are read only when this
        // provider is evaluated.
        this.reporter.put("isAccessibilityEnabled", new MetadataMap.ValueProvider<Boolean>() {
            @Override // com.raltevo.android.vhbuildertools.signals.MetadataMap.ValueProvider
            public Boolean getValue() {
                return Boolean.valueOf(EmulatorDetector.isAccessibilityEnabled(EmulatorDetector.this.context));
            }
        });
    }
}
