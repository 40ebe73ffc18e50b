package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bottomsheet2.SheetConfig

/**
 * Either nothing to present, or a sheet built from the given SheetConfig; Default carries no data.
 */
sealed class ConfigState {
    object Default : ConfigState()
    data class Show(val config: SheetConfig) : ConfigState()
}
