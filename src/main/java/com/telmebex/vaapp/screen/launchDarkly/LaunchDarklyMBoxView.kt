package com.telmebex.vaapp.screen.launchDarkly

import androidx.appcompat.app.AppCompatActivity

/**
 * The feature-flag mbox screen that the More tab opens on MoreScreenUiEvent.LaunchDarklyMBoxClick. Feature flags are
 * not rebuilt here (README, stand-ins), so the screen is a plain activity with the app's default title.
 */
class LaunchDarklyMBoxView : AppCompatActivity()
