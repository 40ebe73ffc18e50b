package com.soltefen.mobile.config;

import android.graphics.Bitmap;
import android.util.Pair;

import com.soltefen.mobile.capture2.EnumUtils;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.events.EventSink.EventType;
import com.soltefen.mobile.device.ConfigNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks a scale and quality per screen density bucket and pushes the current one to the config
 * node on build and on each config update.
 */
public class PixelStoragePolicy implements ConfigListener {

    @Exposed
    public static final String TAG = "PixelStoragePolicy";

    public static final Bitmap.Config DEFAULT_PIXEL_CONFIG = Bitmap.Config.RGB_565;

    public final ConfigNode config;
    public final Map<DensityBucket, SizePolicy> policies = new HashMap<>();
    public final PainterConfig lowDensityPolicy;
    public final PainterConfig highDensityPolicy;
    public Bitmap.Config pixelConfig = DEFAULT_PIXEL_CONFIG;
    public final boolean configLocked;

    public PixelStoragePolicy(ConfigNode config) {
        this.config = config;

        // Per-bucket policies
        policies.put(DensityBucket.Low, new SizePolicy(4, 60));
        policies.put(DensityBucket.Medium, new SizePolicy(4, 60));
        policies.put(DensityBucket.High, new SizePolicy(6, 50));
        policies.put(DensityBucket.XXHigh, new SizePolicy(8, 40));
        policies.put(DensityBucket.XXXHigh, new SizePolicy(8, 40));

        // Defaults compared against for click map events
        lowDensityPolicy = new SizePolicy(2, 70);
        highDensityPolicy = new SizePolicy(3, 60);

        // Locked from construction, so setPixelConfig never changes pixelConfig and it stays
        // ARGB_8888.
        configLocked = true;
        pixelConfig = Bitmap.Config.ARGB_8888;

        // ask the system for the physical screen density
        config.setPainterConfig(policyForDensity(config.getDensity()));
    }

    /**
     * Low, Medium and High buckets get the low density click map floor; every other bucket gets
     * the high one.
     */
    public final PainterConfig policyForBucket(DensityBucket bucket) {
        switch (bucket) {
            case Low:
            case Medium:
            case High:
                return lowDensityPolicy;
            default:
                return highDensityPolicy; // XX* is the high too per bucket
        }
    }

    /**
     * Each density uses its most appropriate policy
     *
     * @param density physical screen dpi
     * @return its most appropriate policy
     */
    public PainterConfig policyForDensity(int density) {
        return policyFor(density, null);
    }

    /**
     * Config listener interface
     *
     * @return densities configuration property and staic
     */
    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.SUPPORTED_VERSIONS;
    }

    /**
     * Ranges: exactly 120 is Low, 121 to 239 Medium, 240 to 320 High, 321 to 640 XXHigh; anything
     * else, including below 120 and above 640, is High. XXXHigh is never returned.
     */
    public final DensityBucket densityBucketFor(int density) {
        // mdpi
        if (120 == density) {
            return DensityBucket.Low;
        }

        // between mdpi and hdpi
        if (120 < density
                && 240 > density) {
            return DensityBucket.Medium;
        }

        // HIGH
        // between hdpi and xhdpi
        if (240 <= density
                && 320 >= density) {
            return DensityBucket.High;
        }

        // XHIGH
        // between xhdpi and xxhdpi
        if (320 < density
                && 480 >= density) {
            return DensityBucket.XXHigh;
        }

        // XXHIGH
        // between xxhdpi and xxxhdpi
        if (480 < density
                && 640 >= density) {
            return DensityBucket.XXHigh;
        }

        // any other density
        return DensityBucket.High;
    }

    /**
     * Eraser-head will use a policy by events
     *
     * @param density the physical device density
     * @param type    an event
     * @return a local or global policy or region
     */
    public PainterConfig policyFor(int density, EventType type) {
        // A bucket removed from the map gives a null policy, and null is returned as is.
        DensityBucket bucket = densityBucketFor(density);
        SizePolicy result = policies.get(bucket);
        // For click map events the better of the stored policy and the bucket floor wins; e.g.
        // stored (4, 60) against floor (2, 70) gives (2, 70) because a smaller scale ranks higher.
        return // Make sure that the result used by the click map
                // event is the best(more quality) between the user
                // configuration and the default configuration
                type == EventType.clickMap && result != null ? result.compareTo(policyForBucket(bucket)) > 0 ? result : policyForBucket(bucket) :
                        // otherwise return the result
                        result;
    }

    public Bitmap.Config getPixelConfig() {
        return pixelConfig;
    }

    @Override
    public void onConfig(ConfigBundle newConfig) {
        SizePolicy newPolicy;
        ConfigBundle compression = newConfig.section("compressionSettings");
        // The pixel format key is read and removed before the zone loop so it is not treated as a
        // zone.
        String pixelsConf = (String) compression.get(TAG);
        if (pixelsConf != null) {
            final Bitmap.Config config = EnumUtils.valueOfIgnoreCase(Bitmap.Config.class, pixelsConf);
            compression.remove(TAG);
            setPixelConfig(config);
        }

        for (Pair<String, Object> zonesSetting : compression) {
            if (!(zonesSetting.second instanceof Map)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> conf = (Map<String, Object>) zonesSetting.second;
            // Missing values default to scale 2 and quality 20; a value that is not an Integer
            // throws ClassCastException out of onConfig.
            int scale = conf.containsKey("scaleFactor") ? ((Integer) conf.get("scaleFactor")) : 2;
            int quality = conf.containsKey("quality") ? ((Integer) conf.get("quality")) : 20;
            // Entries whose key names no bucket, ignoring case, are skipped; known buckets replace
            // their old policy whole.
            DensityBucket bucket = EnumUtils.valueOfIgnoreCase(DensityBucket.class, zonesSetting.first);
            if (bucket != null) {
                newPolicy = new SizePolicy(scale, quality);
                policies.put(bucket, newPolicy);
            }
        }
        // ask the system for the physical screen density
        config.setPainterConfig(policyForDensity(config.getDensity()));
    }

    public final void setPixelConfig(Bitmap.Config pixelConfig) {
        if (!configLocked && pixelConfig != null) {
            this.pixelConfig = pixelConfig;
        }
    }

    public enum DensityBucket {
        Low,
        Medium,
        High,
        XXHigh,
        XXXHigh;

        public static DensityBucket[] all() {
            return new DensityBucket[]{Low, Medium, High, XXHigh, XXXHigh};
        }
    }

    /**
     * A policy to compress a pixels
     * though scale and quality ** according to a density
     */
    public static class SizePolicy implements PainterConfig, Comparable<PainterConfig> {
        public final int scale;
        public final int quality;

        public SizePolicy(int scale, int quality) {
            this.scale = scale;
            this.quality = quality;
        }

        @Override
        public int getScale() {
            return scale;
        }

        @Override
        public int getQuality() {
            return quality;
        }

        @Override
        public int compareTo(PainterConfig o) {
            // Since we are using the scale as denominator we should reverse the scale comparison
            int res = -1 * (scale - o.getScale());
            if (res == 0)
                return quality - o.getQuality();
            return res;
        }
    }
}
