/*
 * Decides whether the device can take on intensive work, using running averages of screenshot
 * duration and network throughput together with the battery level. Snapshot and network callbacks
 * feed one shared PerformanceAggregator and push its averages into the metrics node.
 * isDeviceStateOk combines the same averages into a 0–100 score, publishes it, and then applies
 * hard thresholds in a fixed order. onConfig replaces the thresholds and the device filter, and
 * each check reads these fields when it is called.
 */
package com.soltefen.mobile.screen;

import com.soltefen.mobile.capture.FeatureFlag;
import com.soltefen.mobile.capture2.BatteryMonitor;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.DeviceFilter;
import com.soltefen.mobile.config.DeviceFilterBuilder;
import com.soltefen.mobile.config.FeatureFlags;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DeviceStateMonitor implements ConfigListener {

    public static final String performanceThresholdsKey = "performanceThresholds";
    public static final String cpuThresholdKey = "cpuThreshold";
    public static final String networkLevelKey = "networkLevel";
    public static final String batteryLevelKey = "batteryLevel";
    public static final String bestNetworkLevelThresholdKey = "bestNetworkLevelThreshold";
    public static final boolean DEFAULT_FLAG = false;

    public static final int defaultCpuThreshold = 200;
    public static final int defaultNetworkLevel = 5; // bits per msec
    public static final int defaultBestNetworkLevelThreshold = 400; // bits per msec
    public static final int defaultBatteryLevel = 15;

    public static final Logger logger = LogFactory.getLogger(DeviceStateMonitor.class);
    /**
     * Device attributes the configured filter compares against the metrics node; a match makes
     * isDeviceStateOk return false.
     */
    public static final Set<String> deviceKeys = new HashSet<>(
            Arrays.asList("manufacturer", "osName", "model", "connection", "core", "ram"));

    /**
     * Each threshold starts at its default and is overwritten on every onConfig. cpuThreshold is
     * the largest allowed average screenshot duration, networkLevelThreshold the smallest allowed
     * average bits per ms, batteryLevelThreshold the smallest allowed percent, and
     * bestNetworkLevelThreshold the throughput that earns a full network score.
     */
    public int cpuThreshold = defaultCpuThreshold;
    public int networkLevelThreshold = defaultNetworkLevel;
    public int batteryLevelThreshold = defaultBatteryLevel;
    public int bestNetworkLevelThreshold = defaultBestNetworkLevelThreshold;

    public final PerformanceAggregator aggregator;
    public final BatteryMonitor batteryProvider;
    public final ConfigNode metrics;
    public final FeatureFlags features;
    /**
     * Null until a config with a device section arrives; while it is null, the filter check is
     * skipped.
     */
    public DeviceFilter deviceFilter;

    public DeviceStateMonitor(BatteryMonitor batteryProvider,
                              ConfigNode metrics,
                              FeatureFlags featureFlags) {
        this.batteryProvider = batteryProvider;
        this.metrics = metrics;
        this.features = featureFlags;
        aggregator = new PerformanceAggregator();
    }

    /**
     * Relative shortfall of actual against suggested, clamped to 0 when actual exceeds suggested;
     * e.g. ratio(200, 50) = 0.75, ratio(200, 300) = 0. A suggested value of 0 gives an infinite or
     * NaN result.
     */
    public final double ratio(int suggested, int actual) {
        final double ratio = (double) (suggested - actual) / suggested;
        return (ratio < 0) ? 0 : ratio;
    }

    public int getCpuThreshold() {
        return cpuThreshold;
    }

    /**
     * Adds one to the aggregator's frame total, which avgFrame divides by the screenshot count; no
     * counter is cleared here.
     */
    public void resetAggregator() {
        aggregator.onFrame();
    }

    /**
     * is the device OK to perform intensive work ?
     */
    public boolean isDeviceStateOk() {
        // The provider reading is scaled by 100 and truncated, so 0.149 becomes 14, which is below
        // the default minimum of 15.
        final int batteryLevel = (int) (batteryProvider.getBatteryLevel() * 100);
        final double score = score(aggregator.avgScreenshotDuration(),
                aggregator.avgBitsPerMs(),
                batteryLevel);
        // The score is published before the feature-flag check, so metrics carry it even when
        // thresholds are not enforced; a score of 0.6 is stored as 60.
        final int criteria = (int) (score * 100);
        metrics.setScore(criteria);

        if (!features.isEnabled(FeatureFlag.performanceThresholds)) {
            logger.log('w', "performanceThresholds feature close - aggregator=%s", aggregator);
            return true;
        }

        if (batteryLevel < batteryLevelThreshold) {
            logger.log('w', "low batteryLevel- aggregator=%s", aggregator);
            return false;
        }

        // Throughput is checked only after at least one positive sample has been counted; with
        // none, avgBitsPerMs is 0 and every device would fail here.
        if (aggregator.getNetCounter() > 0) {
            if (aggregator.avgBitsPerMs() < networkLevelThreshold) {
                logger.log('w', "low getAvgBitsPerMs - aggregator=%s", aggregator);
                return false;
            }
        }
        if (aggregator.avgScreenshotDuration() > cpuThreshold) {
            logger.log('w', "high AvgScreenshotDuration - aggregator=%s", aggregator);
            return false;
        }

        if (deviceFilter != null && deviceFilter.matches(metrics, deviceKeys)) {
            logger.log('w', "filter aggregator=%s", aggregator);
            return false;
        }
        logger.log('d', "Device state look just fine aggregator=%s", aggregator);
        return true;
    }

    public void reportAggregates() {
        metrics.setNetworkLevel(aggregator.avgBitsPerMs());
        metrics.setCpuLevel(aggregator.avgScreenshotDuration());
    }

    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.DEVICE_STATE_CONFIG_IDS;
    }

    public PerformanceAggregator getAggregator() {
        return aggregator;
    }

    /**
     * Averages three terms, each between 0 and 1 for non-negative input: the battery share, how
     * far screenshots run under cpuThreshold, and throughput relative to
     * bestNetworkLevelThreshold. Battery 80, duration 50 against 200, and 100 bits/ms against 400
     * give (0.8 + 0.75 + 0.25) / 3 = 0.6.
     */
    public double score(int avgScreenshotDuration, int avgBitsPerMs, int batteryLevelPercent) {
        double score = 1 - ratio(100, batteryLevelPercent)
                + ratio(cpuThreshold, avgScreenshotDuration)
                + (1 - ratio(bestNetworkLevelThreshold, avgBitsPerMs));
        score = score / 3;
        return score;
    }

    @Override
    public void onConfig(ConfigBundle bundle) {
        ConfigBundle performance = bundle.getBundle(performanceThresholdsKey);
        cpuThreshold = performance.getValue(cpuThresholdKey, defaultCpuThreshold);
        networkLevelThreshold = performance.getValue(networkLevelKey, defaultNetworkLevel);
        batteryLevelThreshold = performance.getValue(batteryLevelKey, defaultBatteryLevel);
        bestNetworkLevelThreshold = performance.getValue(bestNetworkLevelThresholdKey, defaultBestNetworkLevelThreshold);
        // Device filter
        Map<String, Object> deviceConfig = (Map<String, Object>) bundle.getRaw("device");
        // The filter is replaced only when the bundle has a device section, so a config without
        // one keeps the earlier filter.
        if (deviceConfig != null) {
            deviceFilter = new DeviceFilterBuilder().build(deviceConfig);
        }
        logger.log('d', "on config: snapshotDurationThreshold=%d, networkLevelThreshold=%d, batteryLevelThreshold=%d", cpuThreshold, networkLevelThreshold, batteryLevelThreshold);
    }

    public void onNetworkBitsPerMs(int bitsPerMs) {
        logger.log('d', "accumulateNetworkPerMsSum, bitsPerMs=%d", bitsPerMs);
        // The aggregator drops non-positive samples, but the current average is republished
        // anyway.
        aggregator.onBitsPerMs(bitsPerMs);
        metrics.setNetworkLevel(aggregator.avgBitsPerMs());
    }

    public void onSnapshot(long duration) {
        logger.log('d', "onSnapshot, duration=%d", duration);
        // Each snapshot updates both the CPU level and the frame rate, because avgFrame divides by
        // the screenshot count.
        aggregator.onScreenshot(duration);
        metrics.setCpuLevel(aggregator.avgScreenshotDuration());
        final float avgFrameRate = aggregator.avgFrame();
        metrics.setFrameRate(avgFrameRate);

    }
}
