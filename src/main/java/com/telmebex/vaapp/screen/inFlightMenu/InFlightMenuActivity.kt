/*
 * Shows the in-flight menu with Compose, giving the shared screen code a file in the app cache
 * directory plus callbacks for errors, fetching and going back. On each recomposition the view
 * model's menu state is collected and handed to SetInFlightMenuViewState, and then
 * InFlightMenuScreen is drawn with the same file.
 */
package com.telmebex.vaapp.screen.inFlightMenu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.activity.compose.setContent
import com.raltevo.android.vhbuildertools.bindings.createPromptDialog
import com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuScreen
import com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuViewModel
import com.raltevo.android.vhbuildertools.inflightmenu.SetInFlightMenuViewState
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.io.File

class InFlightMenuActivity : InFlightMenuHiltBase() {
    private val viewModel: InFlightMenuViewModel by viewModels()
    /**
     * Lazy, so cacheDir and resources are read only on first use in composition, once the
     * activity's context exists.
     */
    private val cacheFile
            by lazy { createCacheFile() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(ColorIds.colorRef03)
        setContent {
            // collectAsState makes each new state value trigger a recomposition.
            val state = viewModel.getMenuState().collectAsState().value
            // showError posts the dialog to the main looper, so it appears on the UI thread even
            // when called from another thread.
            SetInFlightMenuViewState(
                state = state,
                targetFile = cacheFile,
                showError = { Handler(Looper.getMainLooper()).post { createPromptDialog().show() } },
                fetchMenu = { viewModel.showErrorDialog(this@InFlightMenuActivity) }
            )
            // The first parameter is left at its default value.
            InFlightMenuScreen(
                targetFile = cacheFile,
                fetchMenu = { viewModel.showErrorDialog(this@InFlightMenuActivity) },
                onBackPressed = ::finish,
                showError = { Handler(Looper.getMainLooper()).post { createPromptDialog().show() } }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first.
        viewModel.observeStatus(this)
    }

    /**
     * Only builds a path from the string resource; it does not create the file on disk.
     */
    private fun createCacheFile() = File(cacheDir, resources.getString(ResourceIds.pdfFileName))
}
