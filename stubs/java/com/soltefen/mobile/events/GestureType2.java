// Stand-in (session-recording SDK core, not served): the kinds of user action that the recorder tells
// apart (the configuration names them, for instance to leave snapshots out on some actions).
package com.soltefen.mobile.events;

public enum GestureType2 {
    Tap, LongPress, Swipe, SetText, Activity
}
