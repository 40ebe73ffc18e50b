/*
 * Holds the menu view state and links it to the application's PDF download. showErrorDialog starts
 * the download using resource strings, and observeStatus maps status strings onto the state.
 */
package com.raltevo.android.vhbuildertools.inflightmenu

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.telmebex.vaapp.VirginApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InFlightMenuViewModel : ViewModel() {

    /**
     * Starts as Failed, so the screen shows nothing until a "COMPLETE" status arrives.
     */
    private val menuState = MutableStateFlow<InFlightMenuViewState>(InFlightMenuViewState.Failed)

    /**
     * Asks the application to download the menu PDF: its cache file name and its source URL.
     */
    fun showErrorDialog(activity: Activity) {
        viewModelScope.launch {
            // Throws ClassCastException if the activity's application is not VirginApp.
            val application = activity.application as VirginApp
            val pdfFileName = activity.getString(ResourceIds.pdfFileName)
            val pdfSource = activity.getString(ResourceIds.pdfSource)
            application.downloadPdf(pdfFileName, pdfSource)
        }
    }

    /**
     * Status values other than "COMPLETE" and "ERROR" leave the state unchanged.
     */
    fun observeStatus(activity: Activity) {
        viewModelScope.launch {
            val app = activity.application as VirginApp
            // Maps the reported download status onto the menu state
            app.downloadStatus.updates().subscribe { state ->
                when (state) {
                    "COMPLETE" -> {
                        getMenuState().value = InFlightMenuViewState.Loaded
                    }
                    "ERROR" -> {
                        getMenuState().value = InFlightMenuViewState.Failed
                    }
                }
            }
        }
    }

    /**
     * Returns the mutable flow itself, so callers can write the state as well as read it.
     */
    fun getMenuState() = menuState
}
