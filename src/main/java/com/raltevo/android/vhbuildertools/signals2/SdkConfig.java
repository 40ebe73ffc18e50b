/*
 * Mutable settings read when SignalsManager is constructed; the setters return the same object so
 * calls can be chained.
 */
package com.raltevo.android.vhbuildertools.signals2;

import androidx.annotation.Nullable;

import java.util.List;

public class SdkConfig {

    @Nullable
    protected String userId;

    /**
     * Each tag string becomes an entry of the metadata blacklist built by SignalsManager; null
     * gives an empty blacklist.
     */
    @Nullable
    private List<String> tags;

    @Nullable
    private String environmentId;
    private boolean debugMode = false;
    /**
     * When false, SignalsManager warms up the data provider as soon as an activity is tracked.
     */
    private boolean manualStart = false;
    /**
     * False makes the shared SdkState start disabled, which makes addTag() drop tags.
     */
    private boolean collectionEnabled = true;

    @Nullable
    public String getEnvironmentId() {
        return this.environmentId;
    }

    @Nullable
    public List<String> getTags() {
        return this.tags;
    }

    @Nullable
    public String getUserId() {
        return this.userId;
    }

    public boolean isCollectionEnabled() {
        return this.collectionEnabled;
    }

    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isManualStart() {
        return this.manualStart;
    }

    public SdkConfig setEnvironmentId(@Nullable String environmentId) {
        this.environmentId = environmentId;
        return this;
    }

    public SdkConfig setUserId(@Nullable String userId) {
        this.userId = userId;
        return this;
    }
}
