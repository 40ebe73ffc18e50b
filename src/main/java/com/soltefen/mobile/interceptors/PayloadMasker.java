/*
 * Masks values in a payload body in place by overwriting bytes with '0'. A PatternMatcher scans
 * the body and reports index and range matches. A match counts only when one of the given byte
 * patterns occurs in its span, and counted ranges are collected and filled after the scan. If the
 * scan throws PatternSearchException, everything after the first colon that follows the first
 * recorded index is masked instead. Other failures return a new payload whose body is an error
 * message.
 */
package com.soltefen.mobile.interceptors;

import android.util.Pair;

import com.soltefen.mobile.capture2.ByteArrayUtils;
import com.soltefen.mobile.capture2.CollectionUtils;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.network.PayloadData;
import com.soltefen.mobile.parser.BodyParseException;
import com.soltefen.mobile.parser.MatchCallback;
import com.soltefen.mobile.parser.PatternMatcher;
import com.soltefen.mobile.parser.PatternSearchException;
import com.soltefen.mobile.parser.rules.PatternRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class PayloadMasker {
    public static final byte MASK_CHAR = (byte) '0';
    public static final Logger LOG = LogFactory.getLogger(PayloadMasker.class);
    /**
     * Positions of index matches whose span held a pattern. A later range match at the same offset
     * removes its entry, and whatever remains feeds the fallback.
     */
    public final ArrayList<Integer> maskedIndices = new ArrayList<>();

    public PayloadData maskPayload(final PayloadData payload, final Collection<byte[]> patterns) {
        try {
            // Cleared before the early return so that stale positions never carry into a later
            // call.
            maskedIndices.clear();

            // With no patterns, no payload or no body, the payload is returned untouched.
            if (CollectionUtils.isEmpty(patterns)||payload == null || payload.getBody() == null) {
                return payload;
            }

            final ArrayList<Pair<Integer, Integer>> rangesToMask = new ArrayList<>();
            PatternMatcher matcher = new PatternMatcher();

            try {
                matcher.scan(payload.getBody(), 0, new MatchCallback() {
                    @Override
                    public void onRuleStart(PatternRule rule, byte[] buffer, int offset, int length, int index) {
                        // do nothing here
                    }

                    @Override
                    public void onIndexMatch(byte[] buffer, int index, int length) {
                        // Searches the body from index up to index + length for any pattern.
                        if (containsPattern(index, payload, length, patterns)) {
                            maskedIndices.add(index);
                        }
                    }

                    @Override
                    public void onRangeMatch(PatternRule rule, byte[] buffer, int offset, int length, int index, int matchValueLength) {
                        if (containsPattern(offset, payload, length, patterns)) {
                            // The pattern is tested over offset..offset+length, but only the value
                            // span is masked. Example: index 12 with matchValueLength 5 masks
                            // bytes 12 to 16.
                            rangesToMask.add(new Pair<>(index, index + matchValueLength));
                            // The cast makes this remove(Object), dropping the value offset rather
                            // than the element at that position.
                            maskedIndices.remove((Integer) offset);
                        }
                    }
                });
            } catch (PatternSearchException e) {
                // mask everything after the first ':' following the first matched index
                if (!maskedIndices.isEmpty()) {
                    int offset = maskedIndices.get(0);
                    if (offset != -1) {
                        byte[] separator = ":".getBytes();
                        // Example: with a body of length 20 and the colon found at 9, the range
                        // 10..20 is masked. A colon in the last byte adds nothing.
                        int colonIndex = ByteArrayUtils.indexOf(payload.getBody(), separator, offset, payload.getBody().length);
                        // there should be some data after the colon
                        if (colonIndex != -1 && payload.getBody().length > colonIndex + 1) {
                            rangesToMask.add(new Pair<>(colonIndex + 1, payload.getBody().length));
                        }
                    }
                }
            }

            if (!rangesToMask.isEmpty()) {
                for (Pair<Integer,Integer> range : rangesToMask) {
                    // The fill end is exclusive, and the body array is changed in place, so the
                    // same payload object is returned.
                    Arrays.fill(payload.getBody(), range.first, range.second, MASK_CHAR);
                }
            }
        } catch (BodyParseException bpe) {
            // Logged, and the payload is returned as it stands.
            LOG.log('e', "Error, cannot apply masking on String response body! ", bpe);
        } catch (Exception exception) {
            // if masking failed, show this error instead ...
            LOG.log('e', "Error while attempting to apply mask on payload fields values ", exception);
            String errorMsg = String.format("Error while attempting to apply mask on payload fields values %s", exception.getMessage());
            // Keeps the URL, headers and content type but replaces the body with the error text.
            return new PayloadData(payload.getUrl(), errorMsg.getBytes(), payload.getHeaders(), payload.getContentType(), -1);
        }
        return payload;
    }

    /**
     * Returns true as soon as any pattern is found between position and position + length, and
     * false for an empty pattern collection.
     */
    public final boolean containsPattern(int position, final PayloadData payload, int length, Collection<byte[]> patterns) {
        for (byte[] pattern : patterns) {
            int indexOfPattern = ByteArrayUtils.indexOf(payload.getBody(), pattern, position, position + length);
            if (indexOfPattern != -1) {
                return true;
            }
        }
        return false;
    }
}
