package com.raltevo.android.vhbuildertools.outagemodel

/**
 * An outage message as Home's outage card shows it.
 */
data class OutageMessageUiState(
    val level: OutageLevel = OutageLevel.BLUE,
    val heading: String = "",
    val message: String = "",
    val targetUrl: String = "",
    val type: String = "",
    val key: String = "",
    val enabled: Boolean? = null,
    val openInNewWindow: Boolean? = null,
    val loginOutage: Boolean? = null,
    val bookingOutage: Boolean? = null,
)
