// Stand-in (session-recording SDK core, not served): what a step of the event chain did with an event.
package com.soltefen.mobile.interceptors;

public enum ProcessingResult {
    Processed, Discard
}
