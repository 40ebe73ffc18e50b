package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig

/**
 * Either nothing to present, or a sheet built from the given MDKSheetConfig; Default carries no data.
 */
sealed class ConfigState {
    object Default : ConfigState()
    data class Show(val config: MDKSheetConfig) : ConfigState()
}
