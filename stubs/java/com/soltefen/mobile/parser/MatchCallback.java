// Stand-in (session-recording SDK core, not served): what the payload scanner reports for each field it
// finds: the field starts, its name is at index (length bytes), its value runs from index for
// matchValueLength bytes (offset and length then give the name).
package com.soltefen.mobile.parser;

import com.soltefen.mobile.parser.rules.PatternRule;

public interface MatchCallback {
    void onRuleStart(PatternRule rule, byte[] buffer, int offset, int length, int index);

    void onIndexMatch(byte[] buffer, int index, int length);

    void onRangeMatch(PatternRule rule, byte[] buffer, int offset, int length, int index, int matchValueLength);
}
