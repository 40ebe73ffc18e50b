/*
 * Panel state: Hide carries no data, and Show wraps a BottomSheetDataModel.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel

sealed class PanelState {
    data object Hide : PanelState()
    data class Show(val data: BottomSheetDataModel) : PanelState()
}
