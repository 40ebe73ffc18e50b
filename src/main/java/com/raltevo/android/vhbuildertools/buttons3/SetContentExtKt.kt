package com.raltevo.android.vhbuildertools.buttons3

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import com.raltevo.android.vhbuildertools.Qa.VAThemeWrapper

/**
 * The parent is forwarded so this composition can link to an existing one; null starts it
 * unlinked.
 */
fun ComponentActivity.setAppContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit
) = setContent(parent) { VAThemeWrapper(content) }

/**
 * Every tree set through these extensions is wrapped in VAThemeWrapper, the app's theme.
 */
fun ComposeView.setAppContent(
    content: @Composable () -> Unit
) = setContent { VAThemeWrapper(content) }
