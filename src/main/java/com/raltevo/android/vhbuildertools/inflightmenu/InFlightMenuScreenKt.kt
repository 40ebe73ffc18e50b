/*
 * Shows the in-flight menu as a PDF below a top bar that has only a back arrow. The body draws the
 * menu file when it exists and otherwise calls fetchMenu instead. SetInFlightMenuViewState draws
 * that same body only for the Loaded state. Any PDF error reaches the caller as a bare showError
 * call, without the exception.
 */
package com.raltevo.android.vhbuildertools.inflightmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.raltevo.android.vhbuildertools.modifiers.withColor
import com.raltevo.android.vhbuildertools.pdfview.PdfView
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import java.io.File

@Composable
fun InFlightMenuScreen(
    modifier: Modifier = Modifier,
    targetFile: File,
    fetchMenu: () -> Unit,
    onBackPressed: () -> Unit,
    showError: () -> Unit
) {
    // The caller's modifier gets the colorRef03 background, and the Column inside repeats it so
    // the padded content area matches. The bar uses the theme surface color, with colorRef58 for
    // the back arrow.
    Scaffold(modifier = modifier.background(colorResource(id = ColorIds.colorRef03)), topBar = {
        CenterAlignedTopAppBar(
            title = {
            }, modifier = Modifier.withColor(Color.Black), navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    // With a null contentDescription, accessibility services get no label for the
                    // back button.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }, colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MDKTheme.colors.surface,
                navigationIconContentColor = colorResource(id = ColorIds.colorRef58)
            )
        )
    }, content = { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(colorResource(id = ColorIds.colorRef03)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lambda drops the exception PdfView passes in and only triggers showError.
            targetFile.SetInFlightMenu(fetchMenu = fetchMenu, onError = {
                showError()
            })
        }
    })
}

/**
 * The receiver file is the menu PDF. Whether it exists is checked each time this function
 * composes.
 */
@Composable
private fun File.SetInFlightMenu(
    fetchMenu: () -> Unit, onError: (e: Exception) -> Unit
){
    if (this.exists().not()) {
        // Nothing is drawn in this branch. While the file is still missing, every recomposition
        // calls fetchMenu again.
        fetchMenu()
    } else {
        PdfView(pdf = this,
            onPdfError = onError)
    }
}

/**
 * Loaded does not mean the file is present. Loaded is passed to SetInFlightMenu, so a Loaded state
 * with no file on disk still calls fetchMenu.
 */
@Composable
fun SetInFlightMenuViewState(
    state: InFlightMenuViewState,
    targetFile: File,
    showError: () -> Unit, fetchMenu: () -> Unit
){
    when (state) {
        is InFlightMenuViewState.Failed -> {
            // Nothing is shown for this state
        }
        is InFlightMenuViewState.Loaded -> {
            targetFile.SetInFlightMenu(fetchMenu, onError = {
                showError()
            })
        }
    }
}
