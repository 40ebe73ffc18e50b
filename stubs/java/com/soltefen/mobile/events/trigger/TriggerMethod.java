// Stand-in (session-recording SDK core, not served): what triggered an event of the recorded session.
package com.soltefen.mobile.events.trigger;

public enum TriggerMethod {
    Touch, Debug, View, PageUnload
}
