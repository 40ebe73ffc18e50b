package com.telmebex.vaapp.screen.seatMap

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import com.raltevo.android.vhbuildertools.injection.BaseActivityInjector
import com.telmebex.vaapp.SessionActivity

class SeatMapV2Activity : SessionActivity() {

    private val viewModel: SeatMapViewModel by viewModels()

    init {
        // Injects the base activity fields once a context is available, before onCreate reads
        // them.
        addOnContextAvailableListener { (generatedComponent() as BaseActivityInjector).inject(this) }
    }

    private fun closeScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setAppContent {
            val state by viewModel.state.collectAsState()
            SeatMapScreen(
                bottomSheetViewState = state,
                onSaveAndExitClicked = {
                    // Loading is only started from the standby state
                    if (state == SeatMapState.StandbyState) {
                        viewModel.load()
                    }
                },
                onBackIconClick = { closeScreen() })
            // The effect reruns whenever state changes, so the screen closes once the save succeeds.
            LaunchedEffect(state, block = {
                if (state is SeatMapState.SuccessState) {
                    closeScreen()
                }
            })
        }
    }
}
