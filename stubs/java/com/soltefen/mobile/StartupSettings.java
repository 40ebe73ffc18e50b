// Stand-in (session-recording SDK core, not served): the settings that Glassbox.start takes.
package com.soltefen.mobile;

import android.app.Application;

import com.soltefen.mobile.external.plugins.ExternalPlugin;

public final class StartupSettings {
    private final Application applicationCtx;
    private final String reportUrl;
    private final String appId;
    private final ExternalPlugin plugin;
    private final boolean hybrid;

    private StartupSettings(StartupSettingsBuilder b) {
        applicationCtx = b.applicationCtx;
        reportUrl = b.reportUrl;
        appId = b.appId;
        plugin = b.plugin;
        hybrid = b.hybrid;
    }

    public Application getApplicationCtx() {
        return applicationCtx;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getAppId() {
        return appId;
    }

    public ExternalPlugin getPlugin() {
        return plugin;
    }

    public static final class StartupSettingsBuilder {
        private Application applicationCtx;
        private String reportUrl;
        private String appId;
        private ExternalPlugin plugin;
        private boolean hybrid;

        private StartupSettingsBuilder() {
        }

        public static StartupSettingsBuilder aSettingsBuilder() {
            return new StartupSettingsBuilder();
        }

        public StartupSettingsBuilder withApplicationCtx(Application application) {
            this.applicationCtx = application;
            return this;
        }

        public StartupSettingsBuilder withReportUrl(String url) {
            this.reportUrl = url;
            return this;
        }

        public StartupSettingsBuilder withAppId(String id) {
            this.appId = id;
            return this;
        }

        public StartupSettingsBuilder withPlugin(ExternalPlugin externalPlugin) {
            this.plugin = externalPlugin;
            return this;
        }

        public StartupSettingsBuilder hybridMode() {
            this.hybrid = true;
            return this;
        }

        public StartupSettings build() {
            return new StartupSettings(this);
        }
    }
}
