// Stand-in (session-recording SDK core, not served): the kind of match that the payload scanner reports.
package com.soltefen.mobile.parser.rules;

public enum PatternRule {
    /** A JSON field: its name and its value. */
    JSON_FIELD
}
