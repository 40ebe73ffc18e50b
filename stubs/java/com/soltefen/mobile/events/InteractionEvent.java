// Stand-in (session-recording SDK core, not served): a user interaction (touch, gesture) of the
// recorded session, as the capture listeners receive it.
package com.soltefen.mobile.events;

public class InteractionEvent extends Event {
}
