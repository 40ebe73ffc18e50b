package com.telmebex.vaapp.screen.developmentflag

import androidx.appcompat.app.AppCompatActivity

/**
 * The development flags screen that the More tab opens on MoreScreenUiEvent.DevelopmentFlagClick. Feature flags are
 * not rebuilt here (README, stand-ins), so the screen is a plain activity with the app's default title.
 */
class DevelopmentFlagView : AppCompatActivity()
