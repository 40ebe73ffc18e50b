/*
 * Stand-in for the Adobe Mobile SDK's log levels (moved under this package in the tree; see
 * com.adobe.marketing.mobile.Extension in stubs/).
 */
package com.raltevo.android.vhbuildertools.sdklogging;

public enum LoggingMode {
    ERROR,
    DEBUG
}
