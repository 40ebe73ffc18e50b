// Stand-in (session-recording SDK core, not served): the payload scanner. It walks a JSON body and reports
// each field: its name, then its value's range (a string's content, a number or literal, or a whole object
// or array). Names inside objects are reported too.
package com.soltefen.mobile.parser;

import com.soltefen.mobile.parser.rules.PatternRule;

public class PatternMatcher {

    public void scan(byte[] body, int offset, MatchCallback callback) throws PatternSearchException, BodyParseException {
        int start = skipSpace(body, offset);
        if (start >= body.length || (body[start] != '{' && body[start] != '[')) {
            throw new BodyParseException("not a JSON body");
        }
        int i = start;
        while (i < body.length) {
            if (body[i] != '"') {
                i++;
                continue;
            }
            int nameStart = i + 1;
            int nameEnd = stringEnd(body, nameStart);
            if (nameEnd < 0) {
                return;
            }
            int colon = skipSpace(body, nameEnd + 1);
            if (colon >= body.length || body[colon] != ':') {
                // a string value, not a name
                i = nameEnd + 1;
                continue;
            }
            int nameLength = nameEnd - nameStart;
            callback.onRuleStart(PatternRule.JSON_FIELD, body, nameStart, nameLength, i);
            callback.onIndexMatch(body, nameStart, nameLength);
            int valueStart = skipSpace(body, colon + 1);
            int valueEnd = valueEnd(body, valueStart);
            if (valueEnd < 0) {
                throw new PatternSearchException("value of a field does not end in the body");
            }
            if (body[valueStart] == '"') {
                callback.onRangeMatch(PatternRule.JSON_FIELD, body, nameStart, nameLength, valueStart + 1, valueEnd - valueStart - 2);
            } else {
                callback.onRangeMatch(PatternRule.JSON_FIELD, body, nameStart, nameLength, valueStart, valueEnd - valueStart);
            }
            i = body[valueStart] == '{' || body[valueStart] == '[' ? valueStart + 1 : valueEnd;
        }
    }

    private static int skipSpace(byte[] body, int i) {
        while (i < body.length && (body[i] == ' ' || body[i] == '\n' || body[i] == '\r' || body[i] == '\t')) {
            i++;
        }
        return i;
    }

    /** Index of the closing quote of a string whose content starts at i, or -1. */
    private static int stringEnd(byte[] body, int i) {
        while (i < body.length) {
            if (body[i] == '\\') {
                i += 2;
            } else if (body[i] == '"') {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    /** Index just after the value that starts at i, or -1 when it does not end in the body. */
    private static int valueEnd(byte[] body, int i) {
        if (i >= body.length) {
            return -1;
        }
        if (body[i] == '"') {
            int end = stringEnd(body, i + 1);
            return end < 0 ? -1 : end + 1;
        }
        if (body[i] == '{' || body[i] == '[') {
            int depth = 0;
            while (i < body.length) {
                byte b = body[i];
                if (b == '"') {
                    int end = stringEnd(body, i + 1);
                    if (end < 0) {
                        return -1;
                    }
                    i = end;
                } else if (b == '{' || b == '[') {
                    depth++;
                } else if (b == '}' || b == ']') {
                    depth--;
                    if (depth == 0) {
                        return i + 1;
                    }
                }
                i++;
            }
            return -1;
        }
        int j = i;
        while (j < body.length && body[j] != ',' && body[j] != '}' && body[j] != ']'
                && body[j] != ' ' && body[j] != '\n' && body[j] != '\r' && body[j] != '\t') {
            j++;
        }
        return j < body.length ? j : -1;
    }
}
