/*
 * Overlay state: Hide carries no data, while Show holds a StaffPriorityContent value.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPriorityContent

sealed class OverlayState {
    data object Hide : OverlayState()
    data class Show(val data: StaffPriorityContent) : OverlayState()
}
