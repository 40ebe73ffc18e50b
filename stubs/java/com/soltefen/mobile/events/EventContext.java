// Stand-in (session-recording SDK core, not served): what the event chain's steps share about the event
// that runs through it.
package com.soltefen.mobile.events;

public class EventContext {
}
