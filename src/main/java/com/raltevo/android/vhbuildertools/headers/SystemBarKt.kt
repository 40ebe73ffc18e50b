package com.raltevo.android.vhbuildertools.headers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color

import com.raltevo.android.vhbuildertools.statusbar.c

@Composable
public fun SetSystemBarColorWhiteWithDarkIcons() {
    // The controller is looked up on every recomposition.
    val systemUiController = c.e()
    // SideEffect applies the colour after each successful composition, so it is re-applied if the
    // system resets it.
    SideEffect {
        // The bar is made transparent, and true asks for dark icons.
        systemUiController.b(Color.Transparent, true)
    }
}

@Composable
public fun SetSystemBarColorWithDarkIcons(color: Color) {
    val systemUiController = c.e()
    SideEffect {
        systemUiController.b(color, true)
    }
}
