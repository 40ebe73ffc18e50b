// Stand-in (session-recording SDK core, not served): an event of the recorded session, as the dispatch
// code hands events on. Nothing is recorded or sent out of the process.
package com.soltefen.mobile.events;

public class Event {
}
