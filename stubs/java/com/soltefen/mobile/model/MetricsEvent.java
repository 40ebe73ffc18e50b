// Stand-in (session-recording SDK core, not served): the device measures (memory, CPU, battery, page
// times) that the recorder attaches to an event. Kept in the process.
package com.soltefen.mobile.model;

import com.soltefen.mobile.capture2.JsonUtils;

import org.json.JSONObject;

public class MetricsEvent {
    public final JSONObject data = new JSONObject();

    public MetricsEvent(long level, int used, long free) {
        JsonUtils.putSafe(data, "level", level);
        JsonUtils.putSafe(data, "used", used);
        JsonUtils.putSafe(data, "free", free);
    }

    public void setCpuUsage(float cpuUsage) {
        JsonUtils.putSafe(data, "cpuUsage", cpuUsage);
    }

    public void addMetric(String key, Object value) {
        JsonUtils.putSafe(data, key, value);
    }
}
