/*
 * Three plain constants; BLUE is the default level of OutageMessageUiState.
 */
package com.raltevo.android.vhbuildertools.outagemodel

/**
 * The colour an outage message is shown in, from its severity.
 */
enum class OutageLevel {
    BLUE,
    YELLOW,
    RED,
}
