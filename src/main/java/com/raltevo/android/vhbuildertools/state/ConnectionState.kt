package com.raltevo.android.vhbuildertools.state

/**
 * Represents the connection state of the application.
 *
 * This enum class is used to indicate whether the application is currently connected or not.
 */
enum class ConnectionState {
    /**
     * Only two states exist, so any status that is not connected is reported as NOT_CONNECTED.
     */
    CONNECTED,
    NOT_CONNECTED,
}
