package com.telmebex.vaapp.screen.inFlightMenu

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import com.raltevo.android.vhbuildertools.Lc.p
import com.raltevo.android.vhbuildertools.Wd.e
import com.raltevo.android.vhbuildertools.Wd.j
import com.raltevo.android.vhbuildertools.Wd.m
import com.raltevo.android.vhbuildertools.Xa.P
import com.raltevo.android.vhbuildertools.buttons3.c
import java.io.File

class InFlightMenuActivity : InFlightMenuHiltBase() {
    private val viewModel: j by viewModels()
    /**
     * Created on first access, after the activity has a context, because cacheDir and resources
     * are not usable during construction. One File is then shared by both composables.
     */
    private val cacheFile
            by lazy { createCacheFile() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = c0().k0()
        c {
            val state = viewModel.c().collectAsState().value
            m(
                viewState = state,
                cacheFile = cacheFile,
                onShowDialog = { Handler(Looper.getMainLooper()).post { p().show() } },
                onOpenJumpUrl = { viewModel.a(this@InFlightMenuActivity) }
            )
            // The first parameter is left at its default value.
            e(
                cacheFile = cacheFile,
                onSecondAction = { viewModel.a(this@InFlightMenuActivity) },
                onClose = ::finish,
                onShowDialog = { Handler(Looper.getMainLooper()).post { p().show() } }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so each return to the screen calls the view
        // model again.
        viewModel.b(this)
    }

    private fun createCacheFile() = File(cacheDir, resources.getString(P.t5))
}
