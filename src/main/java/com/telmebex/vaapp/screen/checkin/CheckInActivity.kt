package com.telmebex.vaapp.screen.checkin

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.raltevo.android.vhbuildertools.checkin3.CheckInScreen

/**
 * The native check-in screen (the component injects nothing into it). It shows CheckInScreen;
 * online check-in itself runs on the web check-in page.
 */
class CheckInActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { CheckInScreen() }
    }
}
