// Stand-in (session-recording SDK core, not served): a user interaction (touch, gesture) of the
// recorded session, as the capture listeners receive it, with the measures that the recorder's steps add.
package com.soltefen.mobile.events;

import com.soltefen.mobile.model.MetricsEvent;
import com.soltefen.mobile.screen.PageMetrics;

public class InteractionEvent extends Event {
    public GestureType2 gestureType;
    public long cpuTime;
    public Long focusTime;
    public PageMetrics pageMetrics;
    public Object fragmentsMetrics;
    public MetricsEvent metricsEvent;

    public GestureType2 getGestureType() {
        return gestureType;
    }

    public long getCpuTime() {
        return cpuTime;
    }

    public Long getFocusTime() {
        return focusTime;
    }

    public PageMetrics getPageMetrics() {
        return pageMetrics;
    }

    public Object getFragmentsMetrics() {
        return fragmentsMetrics;
    }

    public void setMetricsEvent(MetricsEvent metricsEvent) {
        this.metricsEvent = metricsEvent;
    }
}
