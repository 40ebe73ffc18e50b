// Stand-in (session-recording SDK core, not served): one rule of the HTTP capture settings: which calls
// are captured (URL patterns to include or exclude, status codes, hosts, content types, a sample rate)
// and how much of a body is kept.
package com.soltefen.mobile.network;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public class FilterModel {
    private final int maxPayloadSize;
    private final int sampleRate;
    private final Collection<Integer> statusCodes;
    private final Collection<String> hosts;
    private final Collection<String> contentTypes;
    private final List<Pattern> includePatterns;
    private final List<Pattern> excludePatterns;

    public FilterModel(int maxPayloadSize, int sampleRate, Collection<Integer> statusCodes, Collection<String> hosts,
                       Collection<String> contentTypes, List<Pattern> includePatterns, List<Pattern> excludePatterns) {
        this.maxPayloadSize = maxPayloadSize;
        this.sampleRate = sampleRate;
        this.statusCodes = statusCodes;
        this.hosts = hosts;
        this.contentTypes = contentTypes;
        this.includePatterns = includePatterns;
        this.excludePatterns = excludePatterns;
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public Collection<Integer> getStatusCodes() {
        return statusCodes;
    }

    public Collection<String> getHosts() {
        return hosts;
    }

    public Collection<String> getContentTypes() {
        return contentTypes;
    }

    public List<Pattern> getIncludePatterns() {
        return includePatterns;
    }

    public List<Pattern> getExcludePatterns() {
        return excludePatterns;
    }
}
