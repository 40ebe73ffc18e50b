/*
 * Models ports either as Error, carrying nothing, or Loaded with the port list.
 */
package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NFSPort

sealed class PortsUiState {
    data object Error : PortsUiState()
    data class Loaded(val data: List<NFSPort>) : PortsUiState()
}
