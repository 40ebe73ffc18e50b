package com.raltevo.android.vhbuildertools.Qa

import android.annotation.SuppressLint
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.raltevo.android.vhbuildertools.styles.DarkMdkStyles
import com.raltevo.android.vhbuildertools.styles.LightMdkStyles as DefaultMdkStyles
import com.raltevo.android.vhbuildertools.styles.MdkStyles

/**
 * Creates a CompositionLocal to hold the [MdkStyles].
 *
 * CompositionLocal provides a mechanism to pass data down the composition tree without
 * having to pass it through constructors or function parameters.
 * The default value falls back to [DefaultMdkStyles] when a composable is used outside
 * of a [MDKThemeWrapper].
 */
@SuppressLint("ComposeCompositionLocalUsage")
private val LocalMdkStyles: ProvidableCompositionLocal<MdkStyles> = staticCompositionLocalOf {
    // Computed lazily on the first read with no provider above, so the fallback is never null.
    createDefaultStyles()
}
private fun createDefaultStyles(): MdkStyles = DefaultMdkStyles

/**
 * Public accessor for the [MdkStyles] composition local.
 */
val localMdkStyles: ProvidableCompositionLocal<MdkStyles>
    get() = LocalMdkStyles

/**
 * A Composable wrapper that provides the [MdkStyles] implementation to the UI tree.
 * It also wraps its content in a default [MaterialTheme].
 *
 * @param mdkStyles The theme styles to be provided.
 * @param content The content of the app that will inherit this theme.
 */
@Composable
fun MDKThemeWrapper(
    mdkStyles: MdkStyles,
    content: @Composable () -> Unit
) {
        // A static local: changing mdkStyles recomposes the whole content rather than only its
        // readers, so it is meant for rarely changing themes.
        CompositionLocalProvider(LocalMdkStyles provides mdkStyles) {
            // MaterialTheme uses its own defaults here; Material components do not take colours or
            // type from mdkStyles.
            MaterialTheme(content = content)
        }
}

// Provides the default styles when useDefaultStyles is true, otherwise the dark styles.
@Composable
fun MDKThemeWrapperByFlag(
    useDefaultStyles: Boolean,
    content: @Composable () -> Unit) {
    // false selects DarkMdkStyles; no system dark-mode check is made here.
    val styles = if(useDefaultStyles) DefaultMdkStyles else DarkMdkStyles
    CompositionLocalProvider(LocalMdkStyles provides styles) {
        MaterialTheme( content = content)
    }
}

/**
 * Same as MDKThemeWrapper with DefaultMdkStyles, giving the same result as the local's fallback
 * while still applying MaterialTheme.
 */
@Composable
fun VAThemeWrapper(
    content: @Composable () -> Unit
) {
    MDKThemeWrapper (mdkStyles = DefaultMdkStyles , content = content)
}
