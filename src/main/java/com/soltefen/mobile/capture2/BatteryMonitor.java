/*
 * Reports the device battery charge as a fraction, caching it and asking the system battery
 * service again at most once per REFRESH_INTERVAL_MS. getBatteryLevel decides whether the cache is
 * stale and calls readBatteryLevel when it is; setLastUpdateTime moves the timestamp that gates
 * this refresh.
 */
package com.soltefen.mobile.capture2;

import android.content.Context;
import android.os.BatteryManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.lang.ref.WeakReference;

public class BatteryMonitor {

    public static final Logger LOGGER = LogFactory.getLogger(BatteryMonitor.class);

    public static final int REFRESH_INTERVAL_MS = 60_000;
    public static final int UNKNOWN_LEVEL = -1;


    /**
     * Held weakly so the monitor does not keep the context alive; once the context is collected,
     * readings return UNKNOWN_LEVEL.
     */
    public WeakReference<Context> contextRef;
    /**
     * Starting at 0 makes the first getBatteryLevel call refresh, since the current time is far
     * more than a minute past it.
     */
    public long lastUpdateTime = 0;
    public float batteryLevel = UNKNOWN_LEVEL;


    public BatteryMonitor(Context context) {

        this.contextRef = new WeakReference<>(context);
    }

    public final float readBatteryLevel() {
        Context context = this.contextRef.get();
        if (context != null) {
            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // The capacity property is an integer percentage, so 85 becomes 0.85f.
            float levelPercentage = (float) bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100;

            return levelPercentage;
        }
        return UNKNOWN_LEVEL;
    }



    public float getBatteryLevel() {
        long currentTime = System.currentTimeMillis();
        // Refresh the cached level at most once per minute.
        if (currentTime - this.lastUpdateTime > REFRESH_INTERVAL_MS) {
            this.lastUpdateTime = currentTime;
            batteryLevel = readBatteryLevel();
            LOGGER.log('d', "Battery level %f", batteryLevel);
        }
        return this.batteryLevel;
    }

    /**
     * Setting 0 forces a refresh on the next getBatteryLevel call; a future time delays it.
     */
    @Exposed
    public void setLastUpdateTime(long lastUpateTime) {
        this.lastUpdateTime = lastUpateTime;
    }

}
