package com.raltevo.android.vhbuildertools.logging2;

/**
 * Severity level for logs.
 * <p>
 *     Log levels are ordered from DEBUG to NONE and can be compared with {@code compareTo},
 *     which makes filtering for an appropriate output log level easy.
 * </p>
 */
public enum LogLevel {
    /**
     * Declaration order sets compareTo order, so inserting or reordering constants changes which
     * levels pass a filter.
     */
    DEBUG, INFO, WARN, ERROR, NONE
}
