// Stand-in (session-recording SDK core, not served): the recorder's feature switches that its code names.
package com.soltefen.mobile.capture;

public enum FeatureFlag {
    performanceThresholds, uploadByIds, cpuProfiling
}
