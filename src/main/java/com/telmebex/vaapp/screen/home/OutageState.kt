/*
 * Outage state: loaded message data, a failure, or no message, and only Loaded carries a payload.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.outagemodel.OutageMessageUiState

sealed class OutageState {
    data class Loaded(val data: OutageMessageUiState) : OutageState()
    data object Error : OutageState()
    data object NoOutageMessage : OutageState()
}
