/*
 * Sheet state for staff priority content: hidden, or shown with the content to display.
 */
package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPriorityContent

sealed class PriorityListState {
    data object Hide : PriorityListState()
    data class Show(val data: StaffPriorityContent) : PriorityListState()
}
