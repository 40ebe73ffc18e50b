/*
 * Enumerates the field keys used in log entries.
 */
package com.raltevo.android.vhbuildertools.logging3

/**
 * A list of keys
 */
enum class LogField(val key: String) {
    Message(key = "Message"),
    Location(key = "Location"),
    Module(key = "App_Module"),
    EventName(key = "Event_Name"),
    Timestamp(key = "Local_Timestamp"),
    Level(key = "Log_Level")
    ;

    /**
     * Interpolating a field yields its key, so Module prints App_Module rather than Module.
     */
    override fun toString(): String = key
}
