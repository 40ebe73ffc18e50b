/*
 * Wraps Material 3 buttons in the theme's shapes and colours. The three labelled buttons fill the
 * full width and hand their content to ButtonContent, which decides between a spinner and the
 * icon, text and icon row; the icon button instead takes its colours from the theme's shapeScheme
 * and its two sizes from the display mode.
 */
package com.raltevo.android.vhbuildertools.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayMode
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant

/**
 * The design system's buttons as the screens call them: a label with optional icons before and after it,
 * a loading state that shows a spinner in place of the content, and a round icon button in a variant's colours.
 */
object MdkButtons {

    /**
     * fillMaxWidth is appended to the caller's modifier, so the button always spans its parent's
     * width. isOffline is a second way to disable it: enabled=true with isOffline=true still gives
     * a disabled button.
     */
    @Composable
    fun primaryButton(
        text: String,
        modifier: Modifier = Modifier,
        startIcon: ImageVector? = null,
        endIcon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
        isOffline: Boolean = false,
        onClick: () -> Unit,
    ) {
        // loading only swaps the content; whether clicks are taken depends on enabled and
        // isOffline alone.
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled && !isOffline,
            shape = MDKTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = MDKTheme.colors.primary,
                contentColor = MDKTheme.colors.onPrimary,
            ),
        ) { ButtonContent(text, startIcon, endIcon, loading) }
    }

    /**
     * Outlined, with a 1 dp onSurface border and onSurface content; it has no isOffline flag, so
     * only enabled disables it.
     */
    @Composable
    fun secondaryButton(
        text: String,
        modifier: Modifier = Modifier,
        startIcon: ImageVector? = null,
        endIcon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
        onClick: () -> Unit,
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            shape = MDKTheme.shapes.medium,
            border = BorderStroke(1.dp, MDKTheme.colors.onSurface),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MDKTheme.colors.onSurface),
        ) { ButtonContent(text, startIcon, endIcon, loading) }
    }

    /**
     * Text-only style with no border, content in onSurface; enabled alone controls clicks.
     */
    @Composable
    fun tertiaryButton(
        text: String,
        modifier: Modifier = Modifier,
        startIcon: ImageVector? = null,
        endIcon: ImageVector? = null,
        enabled: Boolean = true,
        loading: Boolean = false,
        onClick: () -> Unit,
    ) {
        TextButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            enabled = enabled,
            shape = MDKTheme.shapes.medium,
            colors = ButtonDefaults.textButtonColors(contentColor = MDKTheme.colors.onSurface),
        ) { ButtonContent(text, startIcon, endIcon, loading) }
    }

    @Composable
    fun secondaryIconButton(
        imageVector: ImageVector,
        displayMode: ButtonDisplayMode,
        modifier: Modifier = Modifier,
        buttonType: ButtonVariant = ButtonVariant.Normal,
        contentDescription: String? = null,
        onClick: () -> Unit,
    ) {
        // Always the variant's enabled colours, as this button takes no enabled flag; only the
        // container and content colours are carried over to the icon button.
        val colors: ButtonColors = MDKTheme.colors.shapeScheme.getVariantsFor(buttonType).enabled.getButtonColors()
        // firstValue sizes the whole button and secondValue the icon inside it.
        val size = displayMode.dimens()
        IconButton(
            onClick = onClick,
            modifier = modifier.size(size.firstValue),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = colors.containerColor,
                contentColor = colors.contentColor,
            ),
        ) { Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = Modifier.size(size.secondValue)) }
    }

    /**
     * Draws either a 20 dp spinner or the row of start icon, text and end icon; with loading true
     * the early return leaves the label and icons undrawn.
     */
    @Composable
    private fun ButtonContent(text: String, startIcon: ImageVector?, endIcon: ImageVector?, loading: Boolean) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            return
        }
        // The 8 dp spacers appear only beside non-empty text: a start icon with "Pay" gives icon,
        // gap, Pay; two icons with empty text sit side by side with no gap.
        startIcon?.let {
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(20.dp))
            if (text.isNotEmpty()) Spacer(Modifier.width(8.dp))
        }
        if (text.isNotEmpty()) Text(text = text)
        endIcon?.let {
            if (text.isNotEmpty()) Spacer(Modifier.width(8.dp))
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}
