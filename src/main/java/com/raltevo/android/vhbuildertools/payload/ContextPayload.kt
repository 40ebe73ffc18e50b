package com.raltevo.android.vhbuildertools.payload

/**
 * Context values that the analytics configuration hands to the trackers once, at start; the
 * shared context adds them to every event it enriches.
 */
class ContextPayload(val values: Map<String, String>)
