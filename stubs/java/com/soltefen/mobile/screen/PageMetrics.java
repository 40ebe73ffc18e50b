// Stand-in (session-recording SDK core, not served): the load and screen measures of one page (activity,
// fragment or screen) while it is shown. Kept in the process.
package com.soltefen.mobile.screen;

public class PageMetrics {
    public final PerformanceAggregator loadAggregator = new PerformanceAggregator();
    public final PerformanceAggregator screenAggregator = new PerformanceAggregator();

    public PerformanceAggregator getLoadAggregator() {
        return loadAggregator;
    }

    public PerformanceAggregator getScreenAggregator() {
        return screenAggregator;
    }

    /** Time since the page was shown. */
    public final Timer renderTimer = new Timer();
    public final Timer dwellTimer = new Timer();

    public Timer getRenderTimer() {
        return renderTimer;
    }

    public Timer getDwellTimer() {
        return dwellTimer;
    }

    public static class Timer {
        public final long start = android.os.SystemClock.elapsedRealtime();

        public long getElapsed() {
            return android.os.SystemClock.elapsedRealtime() - start;
        }
    }
}
