/*
 * Filters captured HTTP traffic before it is recorded. For PayLoad triggers that are not
 * third-party events, each FilterRule matched to the URL is applied in turn to mask URL parts,
 * drop or mask request and response bodies, and mask or remove headers. The result is copied into
 * a new HttpEvent and wrapped in a PayloadEvent limited by maxPayloadSize. configure sets that
 * limit from the "rawCapture" section and refreshes the rules. Events with no response are
 * discarded.
 */
package com.soltefen.mobile.interceptors;

import android.net.Uri;
import android.text.TextUtils;

import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.capture2.Predicate;
import com.soltefen.mobile.capture2.RepeatedCharSequence;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigListener;
import com.soltefen.mobile.events.EventContext;
import com.soltefen.mobile.events.InteractionEvent;
import com.soltefen.mobile.events.trigger.TriggerMethod;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.ActionRule;
import com.soltefen.mobile.model.FilterRule;
import com.soltefen.mobile.model.PayloadEvent;
import com.soltefen.mobile.network.HttpEvent;
import com.soltefen.mobile.network.HttpFilterConfig;
import com.soltefen.mobile.network.PayloadData;
import com.raltevo.android.vhbuildertools.logging.EventType;
import com.soltefen.mobile.utils.Action;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PayloadProcessor extends EventInterceptor implements ConfigListener {

    public static final Logger LOG = LogFactory.getLogger(PayloadProcessor.class);

    /**
     * Default used until configure runs, and again whenever the config lacks the key.
     */
    public int maxPayloadSize = 4096;

    /**
     * Three minutes, i.e. 180,000 ms; validateDuration rejects anything longer.
     */
    public static final long MAX_DURATION = TimeUnit.MINUTES.toMillis(3);

    public static final int UNLIMITED = -1;
    public static final String MAX_PAYLOAD_SIZE_KEY = "maxPayLoadSize";

    public final HttpFilterConfig rules;

    public PayloadProcessor() {
        rules = new HttpFilterConfig();
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigBundle.PAYLOAD_CONFIG;
    }

    @Override
    public ProcessingResult process(TriggerMethod trigger, InteractionEvent event, EventContext context) {
        // Other triggers and third-party events pass through untouched as Processed.
        if (TriggerMethod.PayLoad == trigger && event.getEventType() != EventType.thirdPartyEvent) {
            final HttpEvent httpEvent = event.getHttpEvent();
            if (httpEvent != null && httpEvent.getResponse() != null) {
                String url = httpEvent.getUrl();
                // Rules are looked up on the unmasked URL, so masking done by one rule does not
                // change which rules apply.
                final List<FilterRule> filterRules = rules.findRules(httpEvent.getUrl());
                PayloadData requestData = httpEvent.getRequest();
                PayloadData responseData = httpEvent.getResponse();
                final long duration = validateDuration(httpEvent, event);
                // Rules run in list order and build on each other: url and the two bodies carry
                // each rule's output to the next rule. Headers are edited in place on the event's
                // original request and response maps.
                for (FilterRule rule : filterRules) {
                    if (rule != null) {

                        if (!rule.getMaskedUrlParts().isEmpty()) {
                            url = maskUrl(url, rule.getMaskedUrlParts());
                        }

                        requestData = applyPayloadRules(requestData, rule.getRequestRules());
                        responseData = applyPayloadRules(responseData, rule.getResponseRules());

                        maskHeaders(httpEvent.getRequest(), rule);
                        maskHeaders(httpEvent.getResponse(), rule);

                        removeExcludedHeaders(httpEvent.getRequest(), rule);
                        removeExcludedHeaders(httpEvent.getResponse(), rule);
                    }
                }
                httpEvent.setUrl(url);

                // With no matching rule, only headers with a null name are dropped.
                if (filterRules.isEmpty()) {
                    removeExcludedHeaders(httpEvent.getRequest(), null);
                    removeExcludedHeaders(httpEvent.getResponse(), null);
                }

                // The URL is read back after setUrl, so the recorded copy carries the masked URL,
                // together with the -1 duration when validation failed.
                final HttpEvent syncedEvent = new HttpEvent(httpEvent.getUrl(),
                        httpEvent.getMethod(),
                        httpEvent.getStartTime(),
                        requestData,
                        responseData,
                        duration,
                        httpEvent.getStatusCode(),
                        httpEvent.getError());

                event.setPayloadEvent(new PayloadEvent(syncedEvent, maxPayloadSize));
            } else {
                LOG.log('w', "Unexpected state: payload data is null for payload event");
                return ProcessingResult.Discard;
            }
        }
        return ProcessingResult.Processed;
    }

    public final void removeExcludedHeaders(PayloadData data, FilterRule filterRule) {
        if (data == null || CollectionUtils.isMapEmpty(data.getHeaders()))
            return;
        // Removal goes through the iterator, so the key set can shrink during the walk without a
        // ConcurrentModificationException.
        for (Iterator<String> it = data.getHeaders().keySet().iterator(); it.hasNext(); ) {
            final String header = it.next();
            // A null filterRule is allowed here, and then only null header names are dropped.
            if (header == null || (filterRule != null && filterRule.getExcludedHeaders().contains(header))) {
                it.remove();
                LOG.log('d', "Excluded header %s from request", header);
            }
        }
    }

    /**
     * filterRule must not be null; process only passes non-null rules. Each value of a listed
     * header becomes a run of '0' of the same length, so "abc123" becomes "000000".
     */
    public final void maskHeaders(PayloadData data, FilterRule filterRule) {
        if (data == null || CollectionUtils.isMapEmpty(data.getHeaders())
                || CollectionUtils.isEmpty(filterRule.getMaskedHeaders()))
            return;

        final Map<String, List<String>> headers = data.getHeaders();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null && filterRule.getMaskedHeaders().contains(header.getKey())
                    && !CollectionUtils.isEmpty(header.getValue())) {
                final List<String> maskedHeader;
                maskedHeader = (List<String>) CollectionUtils.mapValues(header.getValue(), new Action<String, String>() {
                    @Override
                    public String apply(String value) throws Exception {
                        final RepeatedCharSequence starLine = new RepeatedCharSequence(value.length(), '0');
                        return TextUtils.substring(starLine, 0, starLine.size);
                    }
                });
                // Replacing the value under a key already in the map leaves its key set unchanged,
                // so the entry loop keeps going.
                headers.put(header.getKey(), maskedHeader);
                LOG.log('d', "Masked header %s from request", header.getKey());
            }
        }
    }

    /**
     * An empty rule list returns the data as given. Exclude rules win over mask rules: if any rule
     * has action 1, the body is dropped whatever action 2 rules say.
     */
    public final PayloadData applyPayloadRules(final PayloadData payloadData, final Collection<ActionRule> actionRules) {
        if (!actionRules.isEmpty()) {
            Collection<ActionRule> filter = CollectionUtils.filter(actionRules, new Predicate<ActionRule>() {
                @Override
                public boolean apply(ActionRule rule) {
                    return rule.getAction() == 1;
                }
            });
            // check if exclude was applied
            if (!filter.isEmpty()) {
                if (payloadData == null) {
                    return null;
                }
                // Keeps headers, content type and encoding, but passes null and 0 for the second
                // and third constructor values, so no body remains.
                return new PayloadData(payloadData.getHeaders(),
                        null,
                        0,
                        payloadData.getContentType(),
                        payloadData.getEncoding());
            } else {
                filter = CollectionUtils.filter(actionRules, new Predicate<ActionRule>() {
                    @Override
                    public boolean apply(ActionRule rule) {
                        return rule.getAction() == 2;
                    }
                });
                // check if mask was applied
                if (!CollectionUtils.isEmpty(filter)) {
                    // get the mask strings from rules, mask the body and return the updated payload data
                    Collection<byte[]> matchers = CollectionUtils.mapValues(filter, new Action<ActionRule, byte[]>() {
                        @Override
                        public byte[] apply(ActionRule object) {
                            return object.getPattern();
                        }
                    });

                    if (!CollectionUtils.isEmpty(matchers)) {
                        PayloadData maskedPayload = new PayloadMasker().maskPayload(payloadData, matchers);
                        // If the masker returns null, the unmasked payload is returned below
                        // instead.
                        if (maskedPayload != null) {
                            return maskedPayload;
                        }
                    }
                }
            }
        }
        return payloadData;
    }


    /**
     * Exactly 180,000 ms is still accepted. Longer durations are logged, recorded on the event as
     * an error and replaced by -1. For example, 200,000 ms logs "3", since toMinutes truncates.
     */
    public final long validateDuration(HttpEvent httpEvent, InteractionEvent event) {
        if (httpEvent.getDuration() > MAX_DURATION) {
            String log = String.format(Locale.getDefault(), "Invalid Duration time onPayloadEvent: %d", TimeUnit.MILLISECONDS.toMinutes(httpEvent.getDuration()));
            LOG.log('e', log);
            event.addError("PayLoadProcessor", log);
            return -1;
        }
        return httpEvent.getDuration();
    }

    public final String maskUrl(String url, Collection<String> excludingPatterns) {
        if (TextUtils.isEmpty(url) || CollectionUtils.isEmpty(excludingPatterns)){
            return url;
        }

        try {
            Uri uri = Uri.parse(url);

            if (uri == null) {
                return url;
            }

            Uri.Builder builder = uri.buildUpon();

            // The path is cleared so the segments, masked or not, can be appended again one by one
            // below.
            builder.path("");

            ArrayList<String> pathList = new ArrayList<>(uri.getPathSegments());

            for (int i = 0; i < pathList.size(); i++) {
                String segment = pathList.get(i);

                for (String pattern : excludingPatterns) {
                    if (segment.equalsIgnoreCase(pattern)) {
                        // Mask next segment if present
                        if (i + 1 < pathList.size()) {
                            pathList.set(i + 1, maskValue(pathList.get(i + 1)));
                            i++;
                        }
                        break;
                    }
                }
            }

            for (String segment : pathList) {
                builder.appendPath(segment);
            }

            // The query is rebuilt from the parsed names. A name repeated in the query comes back
            // once with its first value, since getQueryParameterNames yields each name once and
            // getQueryParameter returns the first value.
            builder.clearQuery();

            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);

                for (String pattern : excludingPatterns) {
                    if (name.equalsIgnoreCase(pattern)) {
                        value = maskValue(value);
                        break;
                    }
                }

                builder.appendQueryParameter(name, value);
            }

            Uri updatedUri = builder.build();
            return (updatedUri != null) ? updatedUri.toString() : url;

        } catch (Exception e) {
            LOG.log('e', "Error masking URL: " + e.getMessage());
        }

        return url;
    }


    /**
     * Returns a same-length run of '*', so "42" becomes "**".
     */
    public final String maskValue(String s) {
        final RepeatedCharSequence starLine = new RepeatedCharSequence(s.length(), '*');
        return TextUtils.substring(starLine, 0, starLine.size);

    }

    @Override
    public void configure(ConfigBundle bundle) {
        // The (int) cast unboxes whatever getValue returns, with 4096 as the fallback.
        maxPayloadSize = (int) bundle.getSection("rawCapture").getValue(MAX_PAYLOAD_SIZE_KEY, Integer.valueOf(4096));
        rules.update(bundle);
    }
}
