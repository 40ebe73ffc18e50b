// Stand-in (session-recording SDK core, not served): the recorder's CPU sampler. Device monitoring is not
// rebuilt: it samples nothing, so it says it is not supported and reports no usage.
package com.soltefen.mobile.profiling;

public class CpuProfiler {
    public boolean isSupported() {
        return false;
    }

    public void sample() {
    }

    public float getCpuUsage() {
        return 0f;
    }
}
