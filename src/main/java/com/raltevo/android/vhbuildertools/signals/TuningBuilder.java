/*
 * Holds five optional Integer settings. Each setter returns this for chaining, and each getter
 * returns null until its setter has been called. No defaults or range checks are applied, so
 * whoever reads the values must handle null and out-of-range numbers.
 */
package com.raltevo.android.vhbuildertools.signals;

public class TuningBuilder {

    private Integer timeout;
    private Integer retryCount;
    private Integer maxSize;
    private Integer minSize;
    private Integer priority;

    public TuningBuilder setTimeout(Integer timeout) {
        this.timeout = timeout;
        return this;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public TuningBuilder setRetryCount(Integer count) {
        this.retryCount = count;
        return this;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public TuningBuilder setMaxSize(Integer size) {
        this.maxSize = size;
        return this;
    }

    public Integer getMaxSize() {
        return maxSize;
    }

    public TuningBuilder setMinSize(Integer size) {
        this.minSize = size;
        return this;
    }

    public Integer getMinSize() {
        return minSize;
    }

    public TuningBuilder setPriority(Integer priority) {
        this.priority = priority;
        return this;
    }

    public Integer getPriority() {
        return priority;
    }
}
