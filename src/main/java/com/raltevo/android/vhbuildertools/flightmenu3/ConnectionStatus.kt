/*
 * Three connection states; click data defaults its onboard network field to NOT_CONNECTED.
 */
package com.raltevo.android.vhbuildertools.flightmenu3

enum class ConnectionStatus {
    NOT_CONNECTED,
    CONNECTED,
    PERMISSION_REQUIRED
}
