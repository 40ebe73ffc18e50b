/*
 * Turns the rawCapture section of a configuration into two sets of rules and checks HTTP traffic
 * against them. onConfig first rebuilds filterModels from the filtering rules, which decide
 * whether a transaction is captured at all. It then rebuilds filterRules from the masking entries,
 * which decide what is dropped or masked in a captured payload. findMatchingModel and
 * findModelForUrl scan the models in order and return the first one whose checks accept the
 * transaction, while matchFilters returns every masking rule whose regex occurs in a URL. The
 * static caseSensitive flag is written by parseFilterModels and read whenever patterns are
 * compiled later, so the order of calls matters.
 */
package com.soltefen.mobile.network;

import android.text.TextUtils;

import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.ConfigurationLoader;
import com.soltefen.mobile.capture2.Exposed;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.rules.ActionRule;
import com.soltefen.mobile.rules.FilterRule;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigHolder;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.config.MapConfig;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the raw capture filtering and masking rules and matches HTTP transactions against them.
 */
public class HttpFilterConfig implements ConfigListener {

    public static final String THICK_CLIENT = "thickclient";
    public static final String MASKING = "masking";
    public static final String REQUEST = "request";
    public static final String RESPONSE = "response";
    public static final String ACTIONS = "actions";
    public static final String ACTION_TYPE = "actionType";
    public static final String PATTERN = "pattern";
    public static final String CASE_SENSITIVE_REGEX = "caseSensitiveRegex";
    public static final String STATUS_CODES = "statusCodes";
    public static final String HOSTS = "hosts";
    public static final String CONTENT_TYPE = "contentType";
    public static final String SAMPLE_RATE = "sampleRate";
    public static final String URL_REGEX = "urlRegex";
    public static final String FILTERING_RULES = "filteringRules";
    public static final String URL_REGEX_TO_INCLUDE = "urlRegexToInclude";
    public static final String URL_REGEX_TO_EXCLUDE = "urlRegexToExclude";
    public static final String URL_PATH_AND_PARAMS_TO_MASK = "urlPathAndParamsToMask";
    public static final String HEADERS_TO_EXCLUDE = "headersToExclude";
    public static final String HEADERS_TO_MASK = "headersToMask";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";

    public static final Logger LOG = LogFactory.getLogger(HttpFilterConfig.class);

    /**
     * Default allowed status codes for a rule or legacy block that has no statusCodes entry; only
     * the listed 4xx and 5xx codes pass, so without that key successful responses are not
     * captured.
     */
    @Exposed
    public static final Collection<Integer> ERROR_STATUS_CODES = Arrays.asList(400, 401, 402, 403, 404, 405, 406, 407, 408,
            409, 410, 411, 412, 413, 414, 415, 416, 417, 500, 501, 502, 503, 504, 505);

    /**
     * Upper bound and default for a sample rate; readSampleRate maps missing or out-of-range
     * values to it, giving such rules the most permissive rate.
     */
    public static final int MAX_SAMPLE_RATE = 100;

    public static final Pattern THICK_CLIENT_PATTERN = Pattern.compile(THICK_CLIENT);
    /**
     * Static, so every instance shares it and the most recent parseFilterModels call decides the
     * compile flags for all later patterns; while it is true, patterns are compiled with
     * CASE_INSENSITIVE.
     */
    public static boolean caseSensitive = true;
    public static final Map<String, Integer> actionTypeCodes = new HashMap<>();

    public Collection<FilterRule> filterRules = new ArrayList<>();
    public final List<Pattern> thickClientPatterns = new ArrayList<>();
    public List<FilterModel> filterModels = new ArrayList<>();

    static {
        // Codes start at 1, so dropPayload gets 1 and maskField gets 2, which leaves 0 free to
        // mean an unknown type in getActionTypeCode.
        int value = 1;
        for (String actionType : Arrays.asList("dropPayload", "maskField"))
            actionTypeCodes.put(actionType, value++);
    }

    public HttpFilterConfig() {
        Pattern thickClientPattern = Pattern.compile(THICK_CLIENT);
        thickClientPatterns.add(0, thickClientPattern);
    }

    /**
     * Only logs; matchesFilterModel is where exclude patterns are chosen over include patterns
     * when both exist.
     */
    public final void warnOnConflictingRules(FilterModel filterModel) {
        if (hasBothPatterns(filterModel)) {
            String warning = "error rawConfig contains both urlRegexToInclude and urlRegexToExclude applying urlRegexToExclude logic ONLY";
            LOG.log('s', warning);
        }
    }

    public void loadFilters(ConfigBundle configBundle) {
        filterRules = buildMaskingRules(configBundle);
    }

    /**
     * Replaces filterModels with models parsed from the rawCapture bundle; a non-empty bundle
     * first goes through migrateLegacyRules, so top-level legacy keys become one more filtering
     * rule.
     */
    public final void loadRawCapture(ConfigBundle configBundle) {
        filterModels = new ArrayList<>();
        ConfigBundle rawCapture = configBundle.getBundle("rawCapture");
        filterModels = parseFilterModels(rawCapture.isEmpty() ? rawCapture : migrateLegacyRules(rawCapture));
    }


    public final void reloadFilters(ConfigBundle configBundle) {
        filterRules = buildMaskingRules(configBundle);
    }

    public final List<FilterModel> parseFilterModels(final ConfigBundle rawCapture) {
        // The flag takes the negation of the configured value, so an absent key (default false)
        // sets it to true.
        caseSensitive = !rawCapture.getValue(CASE_SENSITIVE_REGEX, false);
        List<FilterModel> filterModels = new ArrayList<>();
        // Default cap of 4096 bytes per payload, which each rule can override with its own
        // maxPayLoadSize in buildFilterModel.
        int globalMaxPayLoadSize = rawCapture.getValue("maxPayLoadSize", 4096);
        Collection<ConfigBundle> filteringRules = rawCapture.getList(FILTERING_RULES);
        // Without a filteringRules list the bundle itself is read as a single legacy model, so an
        // empty bundle yields one model with all defaults and no URL patterns.
        if (CollectionUtils.isEmpty(filteringRules)) {
            FilterModel filterModel = buildLegacyFilterModel(rawCapture, globalMaxPayLoadSize);
            filterModels.add(filterModel);
        } else {
            for (ConfigBundle filteringRule : filteringRules) {
                FilterModel filterModel = buildFilterModel(filteringRule, globalMaxPayLoadSize);
                filterModels.add(filterModel);
            }
        }
        return filterModels;
    }

    /**
     * Builds one FilterRule per non-empty masking entry; when an entry's regex fails to compile,
     * or anything else inside the try throws, that entry is logged and skipped and the others are
     * unaffected.
     */
    public final Collection<FilterRule> buildMaskingRules(ConfigBundle configBundle) {
        Collection<FilterRule> filterRules = new ArrayList<>();
        ConfigBundle rawCapture = configBundle.getBundle("rawCapture");
        if (!rawCapture.isEmpty()) {
            Collection<ConfigBundle> maskingRules = rawCapture.getList(MASKING);
            for (ConfigBundle maskingRule : maskingRules) {
                if (!maskingRule.isEmpty()) {
                    String urlRegexRaw = (String) maskingRule.getRaw(URL_REGEX);
                    try {
                        Collection<ActionRule> requestActionRules = parseActions(REQUEST, maskingRule);
                        Collection<ActionRule> responseActionRules = parseActions(RESPONSE, maskingRule);
                        Collection<String> headersToExclude = maskingRule.getValue(HEADERS_TO_EXCLUDE, Collections.emptyList());
                        Collection<String> headersToMask = maskingRule.getValue(HEADERS_TO_MASK, Collections.emptyList());
                        Collection<String> urlPathAndParamsToMask = maskingRule.getValue(URL_PATH_AND_PARAMS_TO_MASK, Collections.emptyList());
                        // Uses the caseSensitive flag as the last parseFilterModels call left it,
                        // which is why onConfig loads raw-capture models before it rebuilds the
                        // masking rules.
                        int flags = caseSensitive ? Pattern.CASE_INSENSITIVE : 0;
                        Pattern compiledPattern = Pattern.compile(urlRegexRaw, flags);
                        filterRules.add(new FilterRule(compiledPattern, requestActionRules, responseActionRules, headersToExclude, headersToMask, urlPathAndParamsToMask));
                    } catch (Exception e) {
                        LOG.log('e', "failed to compile regular expression=%s", urlRegexRaw, e);
                    }
                }
            }
        }
        return filterRules;
    }


    /**
     * Example: 50 stays 50, while -5, 150 or a null value all become 100.
     */
    public final int readSampleRate(ConfigBundle payloadFilter) {
        Integer sampleRate = payloadFilter.getValue(SAMPLE_RATE, MAX_SAMPLE_RATE);
        if (sampleRate == null || sampleRate < 0 || sampleRate > MAX_SAMPLE_RATE) {
            sampleRate = MAX_SAMPLE_RATE;
        }
        return sampleRate;
    }

    /**
     * Legacy top-level hosts, statusCodes, contentType and urlRegex keys are copied into a new
     * rule that is appended to the existing filteringRules list, with urlRegex stored under
     * urlRegexToExclude. Nothing changes when filteringRules is absent or when none of those keys
     * is present.
     */
    public final ConfigBundle migrateLegacyRules(ConfigBundle rawCapture) {
        Map<String, Object> rawCaptureMap = rawCapture.getMap();
        if (rawCaptureMap.containsKey(FILTERING_RULES)) {
            final Map<String, Object> filterRule = new HashMap<>();
            if (rawCaptureMap.containsKey(HOSTS)) {
                filterRule.put(HOSTS, rawCaptureMap.get(HOSTS));
            }
            if (rawCaptureMap.containsKey(STATUS_CODES)) {
                filterRule.put(STATUS_CODES, rawCaptureMap.get(STATUS_CODES));
            }
            if (rawCaptureMap.containsKey(CONTENT_TYPE)) {
                filterRule.put(CONTENT_TYPE, rawCaptureMap.get(CONTENT_TYPE));
            }
            if (rawCaptureMap.containsKey(URL_REGEX)) {
                filterRule.put(URL_REGEX_TO_EXCLUDE, rawCaptureMap.get(URL_REGEX));
            }
            if (!CollectionUtils.isMapEmpty(filterRule)) {
                // Unchecked cast: the filteringRules value must be a mutable collection of maps,
                // because the new rule is added to it in place.
                Collection<Map<String, Object>> httpFilteringRules = (Collection<Map<String, Object>>) rawCaptureMap.get(FILTERING_RULES);
                httpFilteringRules.add(filterRule);
                rawCapture = new MapConfig(rawCaptureMap, 0, ConfigurationLoader.getInstance());
            }
        }
        return rawCapture;
    }

    @Override
    public Collection<Integer> getDensities() {
        return ConfigBundle.DEFAULT_STATUS_CODES;
    }

    /**
     * Compiles each regex under key, logging and skipping any that fail, so one bad entry does not
     * drop the rest; a missing key gives an empty list.
     */
    public final List<Pattern> compilePatterns(String key, ConfigBundle configBundle) {
        final Collection<String> urlSet = configBundle.getValue(key, Collections.<String>emptySet());
        List<Pattern> compiled = new ArrayList<>();
        for (String content : urlSet) {
            try {
                int flags = caseSensitive ? Pattern.CASE_INSENSITIVE : 0;
                Pattern compiledPattern = Pattern.compile(content, flags);
                compiled.add(compiledPattern);
            } catch (Exception e) {
                LOG.log('e', "failed to compile regular expression=%s", content);
            }
        }
        if (compiled.isEmpty()) {
            LOG.log('d', "no urls in key: %s, regular expression filter received",key);
        } else {
            LOG.log('d', "received new url in key: %s filters =%s", key, thickClientPatterns);
        }
        return compiled;
    }

    /**
     * Unknown or empty action types yield 0, since the registered codes start at 1.
     */
    public final int getActionTypeCode(final String actionType) {
        return actionTypeCodes.containsKey(actionType)
                ? actionTypeCodes.get(actionType)
                : 0;
    }

    public final boolean hasNoPatterns(FilterModel filterModel) {
        return CollectionUtils.isEmpty(filterModel.getIncludePatterns())
                && CollectionUtils.isEmpty(filterModel.getExcludePatterns());
    }

    public final boolean hasExcludePatterns(FilterModel filterModel) {
        return !CollectionUtils.isEmpty(filterModel.getExcludePatterns());
    }

    public final boolean hasOnlyIncludePatterns(FilterModel filterModel) {
        return !CollectionUtils.isEmpty(filterModel.getIncludePatterns())
                && CollectionUtils.isEmpty(filterModel.getExcludePatterns());
    }

    /**
     * Returns every masking rule whose pattern occurs anywhere in the URL (find, not a full
     * match), in filterRules order; an empty or null URL returns an immutable empty list, and a
     * rule whose matching throws is logged and skipped.
     */
    public List<FilterRule> matchFilters(String url) {
        if (TextUtils.isEmpty(url)) {
            LOG.log('w', "filter out empty url =%s", url);
            return Collections.emptyList();
        }
        List<FilterRule> matchedPatterns = new ArrayList<>();
        for (FilterRule filterRule : filterRules) {
            try {
                Matcher matcher = filterRule.getPattern().matcher(url);
                if (matcher != null && matcher.find()) {
                    LOG.log('d', "filter Payload event for matcher=%s", matcher);
                    matchedPatterns.add(filterRule);
                }
            } catch (Exception e) {
                LOG.log('e', "failed to matches for url=%s", url);

            }
        }
        return matchedPatterns;
    }

    /**
     * A per-rule maxPayLoadSize falls back to the global value and missing statusCodes fall back
     * to ERROR_STATUS_CODES. Missing hosts and content types leave empty sets, which the later
     * checks treat as allowing everything.
     */
    public final FilterModel buildFilterModel(ConfigBundle configBundle, int globalMaxPayLoadSize) {
        int maxPayloadSize = configBundle.getValue("maxPayLoadSize", globalMaxPayLoadSize);
        int sampleRate = readSampleRate(configBundle);
        Collection<Integer> allowedStatusCodes = configBundle.getValue(STATUS_CODES, ERROR_STATUS_CODES);
        Collection<String> allowedHosts = configBundle.getValue(HOSTS, Collections.<String>emptySet());
        Collection<String> allowedContentTypes = configBundle.getValue(CONTENT_TYPE, Collections.<String>emptySet());
        List<Pattern> urlRegexToIncludePatterns = compilePatterns(URL_REGEX_TO_INCLUDE, configBundle);
        List<Pattern> urlRegexToExcludePatterns = compilePatterns(URL_REGEX_TO_EXCLUDE, configBundle);
        return new FilterModel(maxPayloadSize, sampleRate, allowedStatusCodes, allowedHosts, allowedContentTypes, urlRegexToIncludePatterns, urlRegexToExcludePatterns);
    }

    /**
     * The legacy model always uses the global payload size and the maximum sample rate. Its
     * urlRegex patterns are passed in the argument position that buildFilterModel uses for exclude
     * patterns, with an empty list in the include position.
     */
    public final FilterModel buildLegacyFilterModel(ConfigBundle configBundle, int globalMaxPayLoadSize) {
        Collection<Integer> allowedStatusCodes = configBundle.getValue(STATUS_CODES, ERROR_STATUS_CODES);
        Collection<String> allowedHosts = configBundle.getValue(HOSTS, Collections.<String>emptySet());
        Collection<String> allowedContentTypes = configBundle.getValue(CONTENT_TYPE, Collections.<String>emptySet());
        List<Pattern> urlRegexToIncludePatterns = compilePatterns(URL_REGEX, configBundle);
        return new FilterModel(globalMaxPayLoadSize, MAX_SAMPLE_RATE, allowedStatusCodes, allowedHosts, allowedContentTypes, Collections.<Pattern>emptyList(), urlRegexToIncludePatterns);
    }

    /**
     * Collects the actions under the request or response sub-bundle into a TreeSet, so ActionRule
     * must be comparable and entries that compare equal are kept only once; a missing actionType
     * maps to code 0 and a missing pattern to an empty byte array.
     */
    public final Collection<ActionRule> parseActions(String key, ConfigBundle configBundle) {
        ConfigBundle actionsBundle = configBundle.getBundle(key);
        Collection<ActionRule> actions = new TreeSet<>();
        if (!actionsBundle.isEmpty()) {
            for (final ConfigBundle action : actionsBundle.getList(ACTIONS)) {
                final String actionType = action.getValue(ACTION_TYPE, "");
                final String pattern = action.getValue(PATTERN, "");
                // getBytes without a charset encodes the pattern in the platform default charset.
                actions.add(new ActionRule(getActionTypeCode(actionType), pattern.getBytes()));
            }
        }
        return actions;
    }

    /**
     * The first model in list order that accepts the transaction wins, and null means nothing
     * should be captured; each model check draws a fresh random percent.
     */
    public FilterModel findMatchingModel(Transaction2 httpTransaction) throws IOException {
        for (FilterModel filterModel : filterModels) {
            if (matchesTransaction(filterModel, httpTransaction)) return filterModel;
        }
        return null;
    }

    public final boolean hasBothPatterns(FilterModel filterModel) {
        return !CollectionUtils.isEmpty(filterModel.getIncludePatterns()) && !CollectionUtils.isEmpty(filterModel.getExcludePatterns());
    }

    /**
     * Like findMatchingModel, but it checks only the URL and host and ignores sampling, status
     * codes and content types.
     */
    public FilterModel findModelForUrl(URL requestUrl) {
        for (FilterModel filterModel : filterModels) {
            if (urlAllowed(filterModel, requestUrl)) return filterModel;
        }
        return null;
    }


    /**
     * With a sample rate of 25, a draw of 24 passes and a draw of 25 does not; a rate of 0 rejects
     * any non-negative draw.
     */
    public final boolean isSampledIn(FilterModel filterModel, int randomPercent) {
        return randomPercent < filterModel.getSampleRate();
    }

    /**
     * Returns true when the URL should be filtered out. With only include patterns, the URL is
     * rejected unless one of them occurs in it. With exclude patterns, the URL is rejected if any
     * of them occurs and include patterns are ignored. With no patterns nothing is rejected.
     */
    public final boolean matchesFilterModel(String url, FilterModel filterModel) {
        if (hasNoPatterns(filterModel)) {
            return false;
        }

        if (hasOnlyIncludePatterns(filterModel)) {
            return !anyPatternMatches(url, filterModel.getIncludePatterns());
        } else if (hasExcludePatterns(filterModel)) {
            warnOnConflictingRules(filterModel);
            return anyPatternMatches(url, filterModel.getExcludePatterns());
        }
        return false;
    }

    /**
     * A pattern that throws during matching is logged and treated as not matching, and the loop
     * moves on to the next one.
     */
    public final boolean anyPatternMatches(String url, Collection<Pattern> patterns) {
        for (final Pattern pattern : patterns) {
            try {
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    LOG.log('d', " filter Payload event for matcher=%s", matcher);
                    return true;
                }
            } catch (Exception e) {
                LOG.log('e', "failed to matches for url=%s", url);
            }
        }
        return false;
    }


    /**
     * The default configuration is skipped, so earlier loaded filters stay in place. Raw-capture
     * models are loaded before the masking rules are reloaded.
     */
    @Override
    public void onConfig(ConfigBundle configBundle) {
        // Reference comparison, so only the exact default bundle object is skipped.
        if (configBundle != ConfigHolder.getDefaultConfig()) {
            // Must run before reloadFilters because it resets caseSensitive, which is used when
            // the masking regexes are compiled.
            loadRawCapture(configBundle);
            reloadFilters(configBundle);
        }
    }

    /**
     * An empty status code collection allows every code.
     */
    public final boolean statusCodeAllowed(FilterModel filterModel, int statusCode) {
        return filterModel.getStatusCodes().isEmpty() || filterModel.getStatusCodes().contains(statusCode);
    }

    /**
     * Matches by substring, so a configured "json" accepts a header value such as
     * "application/json; charset=utf-8"; a null or empty header list, or having no configured
     * types, counts as allowed.
     */
    public final boolean contentTypeAllowed(FilterModel filterModel, List<String> rawContentTypes) {
        if (CollectionUtils.isEmpty(filterModel.getContentTypes()) || CollectionUtils.isEmpty(rawContentTypes)) {
            return true;
        }
        for (String rawContentType : rawContentTypes) {
            for (String contentType : filterModel.getContentTypes()) {
                if (rawContentType.contains(contentType)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean matchesTransaction(FilterModel filterModel, Transaction2 httpTransaction) throws IOException {
        // All five checks are evaluated before they are combined, so each failing reason gets its
        // own debug log line.
        int sampleRatio = ConfigurationManager.randomPercent();
        int statusCode = httpTransaction.getStatusCode();
        URL url = httpTransaction.getUrl();
        List<String> reqContentType = null, resContentType = null;
        // The content type is looked up only when the body length is positive; a length of 0 or -1
        // leaves it null, which contentTypeAllowed accepts. The lookup is an exact key match on
        // "Content-Type".
        if (httpTransaction.getRequestBodyLength() > 0) {
            final Map<String, List<String>> requestHeaders = httpTransaction.getRequestHeaders();
            reqContentType = requestHeaders.get(CONTENT_TYPE_HEADER);
        }
        if (httpTransaction.getResponseBodyLength() > 0) {
            final Map<String, List<String>> responseHeaders = httpTransaction.getResponseHeaders();
            resContentType = responseHeaders.get(CONTENT_TYPE_HEADER);
        }

        boolean sampledIn = isSampledIn(filterModel, sampleRatio);
        boolean allowedStatusCodes = statusCodeAllowed(filterModel, statusCode);
        boolean allowedUrls = urlAllowed(filterModel, url);
        boolean allowedRequestContentTypes = contentTypeAllowed(filterModel, reqContentType);
        boolean allowedResponseContentTypes = contentTypeAllowed(filterModel, resContentType);

        if (!sampledIn) {
            LOG.log('d', "Event is filtered out due to sampleRatio:%d >= filterModelSampleRatio: %d", sampleRatio, filterModel.getSampleRate());
        }
        if (!allowedStatusCodes) {
            LOG.log('d', "Event is filtered out due to response code %d", statusCode);
        }
        if (!allowedUrls) {
            LOG.log('d', "Event is filtered out due to url %s", url);
        }
        if (!allowedRequestContentTypes) {
            LOG.log('d', "Event is filtered out due to request content type %s", reqContentType);
        }
        if (!allowedResponseContentTypes) {
            LOG.log('d', "Event is filtered out due to response content type %s", resContentType);
        }

        return sampledIn && allowedStatusCodes && allowedUrls && allowedRequestContentTypes && allowedResponseContentTypes;
    }

    /**
     * Substring match on the host name, so an entry matches any host that contains it; a null host
     * is rejected only when hosts are configured.
     */
    public final boolean hostAllowed(FilterModel filterModel, String host) {
        if (CollectionUtils.isEmpty(filterModel.getHosts())) {
            return true;
        }
        if (host != null) {
            for (String hostContent : filterModel.getHosts()) {
                if (host.contains(hostContent)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks in order: a null or empty URL, or one containing "thickclient" (case-sensitive), is
     * rejected, then the host check runs, then the regex rules from matchesFilterModel.
     */
    public final boolean urlAllowed(FilterModel filterModel, URL requestUrl) {
        if (requestUrl == null) {
            return false;
        }
        final String url = requestUrl.toString();
        if (TextUtils.isEmpty(url) || THICK_CLIENT_PATTERN.matcher(url).find()) {
            LOG.log('w', " filter out empty OR thickClient url =%s", requestUrl);
            return false;
        }
        if (!hostAllowed(filterModel, requestUrl.getHost())) {
            return false;
        }
        return !matchesFilterModel(requestUrl.toString(), filterModel);
    }
}
