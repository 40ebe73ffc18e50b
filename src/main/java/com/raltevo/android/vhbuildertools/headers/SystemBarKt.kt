/*
 * Sets the status and navigation bar colour with dark icons through Accompanist's system UI
 * controller. Each call runs inside a SideEffect, so it is reapplied after every successful
 * composition.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
public fun SetSystemBarColorWhiteWithDarkIcons() {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = true)
    }
}

@Composable
public fun SetSystemBarColorWithDarkIcons(color: Color) {
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setSystemBarsColor(color, darkIcons = true)
    }
}
