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
}
