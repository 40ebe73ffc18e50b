/*
 * Builds a map of build, settings, locale, package, clipboard and root-check values for the
 * signals payload. Each value is registered on a MetadataMap, created from the configuration's
 * allow list, as a ValueProvider whose getValue reads it. The map's getMetadata produces the final
 * Map. The grouped sections first ask isAllowedKey for a group name and skip the whole group when
 * it is not allowed. Work that runs while the map is being built sits in separate try blocks, so
 * one failing source is logged and the remaining keys are still added. This covers configuration
 * lookups, getPackageInfo, getSystemService, and property and environment enumeration.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

public class DeviceInfoCollector2 implements MetadataSource {

    /**
     * Used both while building the map and later inside providers, for resources, the package
     * manager, the content resolver and system services.
     */
    @NonNull
    private final Context context;

    /**
     * Supplies the allow list for each new MetadataMap and the feature flag that gates the hashed
     * ANDROID_ID.
     */
    @NonNull
    private final PointerManager config;

    public DeviceInfoCollector2(@NonNull Context context, @NonNull PointerManager config) {
        this.context = context;
        this.config = config;
    }

    /**
     * EmulatorDetector writes its own keys into the same map. getMetadata wraps this call, so
     * anything it throws is logged as an advanced-identification failure.
     */
    private void addAdvancedDetails(@NonNull final MetadataMap metadataMap) {
        // here we are collecting from instances that can throw
        new EmulatorDetector(this.context, metadataMap).collect();
    }

    /**
     * Returns -1 for a null resolver or name, and when the setting does not exist, so callers
     * always get an int. A stored value of -1 therefore looks the same as a missing setting.
     */
    private int getSecureSettingInt(ContentResolver resolver, String val) {
        if (val == null || resolver == null) return -1;
        try {
            return Settings.Secure.getInt(resolver, val);
        } catch (Settings.SettingNotFoundException e) {
            PingLogger.logDebug(
                    "getSafeValueFromGlobalSettings: Failed to get value for: " + val + ". error msg: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Gated by the single group name "localeDetails", so either all eleven locale keys are added
     * or none are.
     */
    private void addLocaleDetails(@NonNull MetadataMap metadataMap) {
        if (!metadataMap.isAllowedKey("localeDetails")) {
            return;
        }

        // Only the first locale in the configuration's list is used. Every provider below reads
        // this captured Locale, so the values reflect the configuration as it was when the map was
        // built.
        final Locale locale = this.context.getResources().getConfiguration().getLocales().get(0);

        metadataMap.put("localeCountry", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getCountry();
            }
        });
        metadataMap.put("localeDisplayCountry", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getDisplayCountry();
            }
        });
        metadataMap.put("localeDisplayLanguage", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getDisplayLanguage();
            }
        });
        metadataMap.put("localeDisplayName", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getDisplayName();
            }
        });
        metadataMap.put("localeDisplayScript", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getDisplayScript();
            }
        });
        metadataMap.put("localeDisplayVariant", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getDisplayVariant();
            }
        });
        metadataMap.put("localeISO3Country", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getISO3Country();
            }
        });
        metadataMap.put("localeLanguage", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getLanguage();
            }
        });
        metadataMap.put("localeScript", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getScript();
            }
        });
        metadataMap.put("localeVariant", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getVariant();
            }
        });
        metadataMap.put("localeISO3Language", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return locale.getISO3Language();
            }
        });
    }

    /**
     * getPackageInfo runs at once, not inside a provider, so a missing own package throws
     * NameNotFoundException here, and getMetadata logs it. Flags 0 asks for no extra sections.
     */
    private void addVersionDetails(@NonNull MetadataMap metadataMap) throws PackageManager.NameNotFoundException {
        if (!metadataMap.isAllowedKey("versionDetails")) {
            return;
        }

        final PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),
            0
        );

        metadataMap.put("appVersionName", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return packageInfo.versionName;
            }
        });
        metadataMap.put("appVersionCode", new MetadataMap.ValueProvider<Integer>() {
            @Override
            public Integer getValue() {
                return packageInfo.versionCode;
            }
        });
        metadataMap.put("lastUpdateTime", new MetadataMap.ValueProvider<Long>() {
            @Override
            public Long getValue() {
                return packageInfo.lastUpdateTime;
            }
        });
        metadataMap.put("firstInstallTime", new MetadataMap.ValueProvider<Long>() {
            @Override
            public Long getValue() {
                return packageInfo.firstInstallTime;
            }
        });
    }

    /**
     * A build counts as a test build when Build.TAGS contains "test-keys". Null tags count as not
     * a test build.
     */
    private static boolean isTestBuild() {
        final String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Gated by "rootTests". One checker instance is shared by all eleven providers, and each check
     * runs only when its own provider's getValue is called.
     */
    private void addRootDetails(@NonNull MetadataMap metadataMap) {
        if (!metadataMap.isAllowedKey("rootTests")) {
            return;
        }

        final com.teltatec.signalssdk.root.RootChecker rootChecker = new com.teltatec.signalssdk.root.RootChecker();

        metadataMap.put("testKeys", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.detectTestKeys();
            }
        });
        metadataMap.put("suBinary", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForSuBinary();
            }
        });
        metadataMap.put("magiskBinary", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForMagiskBinary();
            }
        });
        metadataMap.put("busyBoxBinary", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForBusyBoxBinary();
            }
        });
        metadataMap.put("dangerousProps", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForDangerousProps();
            }
        });
        metadataMap.put("rwPaths", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForRWPaths();
            }
        });
        metadataMap.put("suExists", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkSuExists();
            }
        });
        metadataMap.put("nativeLibraryReadAccess", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForNativeLibraryReadAccess();
            }
        });
        metadataMap.put("canLoadNativeLibrary", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.canLoadNativeLibrary();
            }
        });
        metadataMap.put("rootNative", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForRootNative();
            }
        });
        metadataMap.put("magiskNative", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return rootChecker.checkForMagiskNative();
            }
        });
    }

    /**
     * Returns true at the first listed path that exists and false when none of them exists.
     */
    private static boolean hasSuBinary() {
        final String[] paths = {
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };
        for (final String pathStr : paths) {
            if (new File(pathStr).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Backs the isDeviceRooted key, which is added without the "rootTests" group check used by
     * addRootDetails.
     */
    private static boolean isRooted() {
        return isTestBuild() || hasSuBinary();
    }

    /**
     * Creates a new MetadataMap on every call, so allow-list changes in the configuration take
     * effect on the next call.
     */
    @Override
    public Map<String, Object> getMetadata() {
    	    final MetadataMap metadataMap = new MetadataMap(this.config.getConfiguration().getAllowList());

        // Build fields are fixed for the process, so these providers return them unchanged.
        metadataMap.put("board", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return Build.BOARD;
            }
        });
		    metadataMap.put("bootloader", new MetadataMap.ValueProvider<String>() {
    	        @Override
    	        public String getValue() {
    	            return Build.BOOTLOADER;
    	        }
    	    });
  		    metadataMap.put("brand", new MetadataMap.ValueProvider<String>() {
      	      @Override
      	      public String getValue() {
      	          return Build.BRAND;
      	      }
      	  });
        metadataMap.put("device", new MetadataMap.ValueProvider<String>() {
	          @Override
	          public String getValue() {
	              return Build.DEVICE;
	          }
	      });
        metadataMap.put("display", new MetadataMap.ValueProvider<String>() {
	          @Override
            public String getValue() {
	              return Build.DISPLAY;
            }
        });
        metadataMap.put("fingerprint", new MetadataMap.ValueProvider<String>() {
    	        @Override
    	        public String getValue() {
    	            return Build.FINGERPRINT;
    	        }
    	    });
        metadataMap.put("hardware", new MetadataMap.ValueProvider<String>() {
	          @Override
            public String getValue() {
	              return Build.HARDWARE;
            }
        });
        metadataMap.put("id", new MetadataMap.ValueProvider<String>() {
    	        @Override
    	        public String getValue() {
    	            return Build.ID;
    	        }
    	    });
		    metadataMap.put("model", new MetadataMap.ValueProvider<String>() {
      	    @Override
      	    public String getValue() {
      	        return Build.MODEL;
            }
        });
        metadataMap.put("product", new MetadataMap.ValueProvider<String>() {
    	        @Override
    	        public String getValue() {
    	            return Build.PRODUCT;
    	        }
    	    });
    	  metadataMap.put("manufacturer", new MetadataMap.ValueProvider<String>() {
          @Override
          public String getValue() {
              return Build.MANUFACTURER;
          }
      	});
        // The SoC fields are read only at API level S or above. On older releases the provider
        // returns null and never touches the field.
        metadataMap.put("socManufacturer", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return Build.SOC_MANUFACTURER;
                }
                return null;
            }
        });
        metadataMap.put("socModel", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return Build.SOC_MODEL;
                }
                return null;
            }
        });
    	  metadataMap.put("user", new MetadataMap.ValueProvider<String>() {
          @Override
          public String getValue() {
              return Build.USER;
          }
        });
    	  metadataMap.put("base_os", new MetadataMap.ValueProvider<String>() {
          @Override
          public String getValue() {
              return Build.VERSION.BASE_OS;
          }
        });
        metadataMap.put("security_patch", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return Build.VERSION.SECURITY_PATCH;
            }
        });
        metadataMap.put("sdk_int", new MetadataMap.ValueProvider<Integer>() {
            @Override
            public Integer getValue() {
                return Build.VERSION.SDK_INT;
            }
        });
        metadataMap.put("codename", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return Build.VERSION.CODENAME;
            }
        });
        metadataMap.put("release", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return Build.VERSION.RELEASE;
            }
        });
        metadataMap.put("incremental", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return Build.VERSION.INCREMENTAL;
            }
        });
        // The ANDROID_ID key is added only when the configuration's feature flag is on. The raw id
        // is never stored; the provider returns AppUtils.sha256Base64 of it, and any exception
        // there yields null instead.
        try {
            if (this.config.getConfiguration().isFeatureEnabled()) {
                metadataMap.put("android_id", new MetadataMap.ValueProvider<String>() {
                    @Override
                    public String getValue() {
                        try {
                            return AppUtils.sha256Base64(Settings.Secure.getString(
                                DeviceInfoCollector2.this.context.getContentResolver(),
                                Settings.Secure.ANDROID_ID
                            ), "ANDROID_ID_KEY_PLACEHOLDER");
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get Settings.Secure.ANDROID_ID identification");
        }
		    try {
            // Gated by "systemProperties". Each Java system property becomes its own key prefixed
            // "javaProp_", so the number of keys follows the number of properties. Names are taken
            // once from stringPropertyNames, and each value is read from the same Properties
            // object when its provider runs.
            if (metadataMap.isAllowedKey("systemProperties")) {
            	    // here we are collecting from instances that can throw
            	    final Properties properties = System.getProperties();
            	    for (final String propertyName: properties.stringPropertyNames()) {
                    metadataMap.put("javaProp_" + propertyName, new MetadataMap.ValueProvider<String>() {
                	      @Override
                	      public String getValue() {
                            return properties.getProperty(propertyName);
                        }
                    });
                }
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get System.getProperties identification");
        }
        try {
            // Gated by "systemEnvironment", with the same per-key pattern and the prefix "env_".
            // Each provider holds its own environment map entry.
            if (metadataMap.isAllowedKey("systemEnvironment")) {
            	    // here we are collecting from instances that can throw
            	    for (final Map.Entry<String, String> entry: System.getenv().entrySet()) {
                    metadataMap.put("env_" + entry.getKey(), new MetadataMap.ValueProvider<String>() {
                	      @Override
                	      public String getValue() {
                            return entry.getValue();
                        }
                    });
                }
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get System.getenv identification");
        }
        metadataMap.put("isDebugEnable", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return AppUtils.isDebuggable(DeviceInfoCollector2.this.context);
            }
        });
        metadataMap.put("isDeviceRooted", new MetadataMap.ValueProvider<Boolean>() {
            @Override
            public Boolean getValue() {
                return isRooted();
            }
        });
        // Integer settings go through the helpers, which turn a missing setting into -1. String
        // settings return whatever Settings.Global.getString gives, which is null for an absent
        // name.
        try {
            metadataMap.put("boot_count", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalSettingInt(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.BOOT_COUNT
                    );
                }
            });
            metadataMap.put("device_name", new MetadataMap.ValueProvider<String>() {
                @Override
                public String getValue() {
                    return Settings.Global.getString(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.DEVICE_NAME
                    );
                }
            });
            // This one is read from Settings.Secure, not Settings.Global, so it uses the secure
            // helper.
            metadataMap.put("install_non_market_apps", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return getSecureSettingInt(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Secure.INSTALL_NON_MARKET_APPS
                    );
                }
            });
            metadataMap.put("adb_enabled", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalSettingInt(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.ADB_ENABLED
                    );
                }
            });
            metadataMap.put("airplane_mode_on", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalSettingInt(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON
                    );
                }
            });
            metadataMap.put("development_settings_enabled", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalSettingInt(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED
                    );
                }
            });
            metadataMap.put("device_provisioned", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return getGlobalSettingInt(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.DEVICE_PROVISIONED
                    );
                }
            });
            metadataMap.put("http_proxy", new MetadataMap.ValueProvider<String>() {
                @Override
                public String getValue() {
                    return Settings.Global.getString(
                        DeviceInfoCollector2.this.context.getContentResolver(),
                        Settings.Global.HTTP_PROXY
                    );
                }
            });
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get Settings.Global identification");
        }
        try {
            // The Configuration is captured once. Configuration defines mcc and mnc as 0 when
            // undefined, and navigation as one of its NAVIGATION_ constants.
            final Configuration configuration = this.context.getResources().getConfiguration();

            metadataMap.put("configurationMcc", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return configuration.mcc;
                }
            });
            metadataMap.put("configurationMnc", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return configuration.mnc;
                }
            });
            metadataMap.put("configurationNavigation", new MetadataMap.ValueProvider<Integer>() {
                @Override
                public Integer getValue() {
                    return configuration.navigation;
                }
            });
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get configuration identification");
        }
        try {
            this.addAdvancedDetails(metadataMap);
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get advanced identification");
        }
        // A missing package gets its own log message. Any other failure while adding version
        // details is logged separately, and building continues.
        try {
            this.addVersionDetails(metadataMap);
        } catch (PackageManager.NameNotFoundException e) {
            PingLogger.logWarning("NameNotFoundException " + e.getMessage());
        } catch (Exception e) {
            PingLogger.logWarning("Error while settings version details " + e.getMessage());
        }
        // Not inside a try block, so packageName is registered even when the version details
        // failed.
        metadataMap.put("packageName", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return DeviceInfoCollector2.this.context.getPackageName();
            }
        });
        try {
            this.addLocaleDetails(metadataMap);
        } catch (Exception e) {
            PingLogger.logWarning("Error while settings locale details " + e.getMessage());
        }
        metadataMap.put("defaultTimezone", new MetadataMap.ValueProvider<String>() {
            @Override
            public String getValue() {
                return TimeZone.getDefault().getID();
            }
        });
        try {
            // Only whether a primary clip exists is reported; no clip content is read. The key is
            // added only when the clipboard service lookup returns non-null.
            final ClipboardManager clipboardManager = (ClipboardManager) this.context.getSystemService(
                Context.CLIPBOARD_SERVICE
            );
            if (clipboardManager != null) {
                metadataMap.put("hasPrimaryClip", new MetadataMap.ValueProvider<Boolean>() {
                    @Override
                    public Boolean getValue() {
                        return clipboardManager.hasPrimaryClip();
                    }
                });
            }
        } catch (Exception e) {
            PingLogger.logWarning("Error while settings clipboard data " + e.getMessage());
        }
        // Catches Error, for example a linkage failure when the checker class cannot be loaded,
        // and logs its message.
        try {
            this.addRootDetails(metadataMap);
        } catch (Error e) {
            PingLogger.logWarning("Error while setting root data " + e.getMessage());
        }
        return metadataMap.getMetadata();
    }

    /**
     * Same contract as getSecureSettingInt, but reads Settings.Global: it returns -1 for a null
     * argument or a missing setting.
     */
    private int getGlobalSettingInt(ContentResolver resolver, String val) {
        if (val == null || resolver == null) return -1;
        try {
            return Settings.Global.getInt(resolver, val);
        } catch (Settings.SettingNotFoundException e) {
            PingLogger.logDebug(
                    "getSafeValueFromGlobalSettings: Failed to get value for: " + val + ". error msg: " + e.getMessage());
            return -1;
        }
    }
}
