package com.raltevo.android.vhbuildertools.inflightmenu

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.resources.StringIds
import com.telmebex.vaapp.VirginApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class InFlightMenuViewModel : ViewModel() {

    /**
     * Starts as Failed, so nothing is drawn until a completed download is reported.
     */
    private val menuState = MutableStateFlow<InFlightMenuViewState>(InFlightMenuViewState.Failed)

    /**
     * Passes the localized error and button text to the application's downloadPdf, which receives
     * the dialog wording.
     */
    fun showErrorDialog(activity: Activity) {
        viewModelScope.launch {
            val application = activity.application as VirginApp
            val errorMessage = activity.getString(StringIds.errorMessage)
            val positiveText = activity.getString(StringIds.positiveText)
            application.downloadPdf(errorMessage, positiveText)
        }
    }

    /**
     * Only "COMPLETE" and "ERROR" change the state; any other status string leaves the current
     * value as it is.
     */
    fun observeStatus(activity: Activity) {
        viewModelScope.launch {
            val app = activity.application as VirginApp
            // Maps the reported download status onto the menu state
            app.getDownloadStatus().statusUpdates().subscribe { state ->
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
     * Returns the mutable flow itself, so callers can both read and set the state.
     */
    fun getMenuState() = menuState
}
