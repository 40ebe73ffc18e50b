package com.raltevo.android.vhbuildertools.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Base composable that accepts [ChipData] — the single SOT for all chip configuration.
 *
 * Every other public chip composable in this file delegates here, so [ChipData] defaults
 * drive all token resolution for any chip created with this component.
 *
 * - Container color:                        [ChipData.containerColor]
 * - Label color:                            [ChipData.labelColor]
 * - Icon tint:                              [ChipData.iconTint]
 * - Typography token:                       style param (MDKTheme.typography.label)
 * - Icon size + gap:                        MDKTheme.spacing.{iconSize,itemGap}
 * - Horizontal padding:                     MDKTheme.spacing.horizontalPadding
 * - Vertical padding:                       MDKTheme.spacing.itemGap
 * - Shape:                                  RoundedCornerShape(MDKTheme.dimens.cornerRadius)
 *
 * The click area is the padded content region inside the chip background.
 *
 * @param chipData  All chip configuration. See [ChipData].
 * @param style     Text style. Defaults to MDKTheme.typography.label.
 * @param onClick   Callback for the chip tap area. Defaults to no-op.
 */
@Composable
fun BaseConfigurableChip(
    modifier: Modifier = Modifier,
    chipData: ChipData,
    style: TextStyle = MDKTheme.typography.label,
    onClick: () -> Unit = {},
) {
    // The shape is shared by the background; the clickable area is not clipped to it.
    val shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius)
    // Modifier order matters: background is drawn before padding, so it fills the full chip, while
    // clickable comes after padding, so only the inner content region reacts to taps and shows the
    // ripple. Moving clickable ahead of padding would make the whole background tappable.
    Box(
        modifier = modifier
            .background(chipData.containerColor, shape)
            .padding(horizontal = MDKTheme.spacing.horizontalPadding, vertical = MDKTheme.spacing.itemGap)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null icon drops both the icon and its trailing spacer, so a text-only chip has no
            // leading gap before the label.
            chipData.icon?.let { icon ->
                Icon(
                    imageVector = icon,
                    contentDescription = chipData.iconContentDescription,
                    modifier = Modifier.size(MDKTheme.spacing.iconSize),
                    tint = chipData.iconTint
                )
                // The icon-to-label gap reuses the same spacing token as the vertical padding, so
                // changing gap() changes both at once.
                Spacer(Modifier.width(MDKTheme.spacing.itemGap))
            }
            Text(
                text = chipData.text,
                color = chipData.labelColor,
                style = style
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────────────────────
// Default chip variations
// Every function below is a named variation that delegates to BaseConfigurableChip.
// There is no functional difference between any of these functions;
// they are simply named pre-composed configurations.
// ─────────────────────────────────────────────────────────────────────────────────────────────

/**
 * Chip with no leading icon.
 *
 * Overload: `(text, contentDescription?, modifier, onClick)` — use when no icon is needed.
 *
 * Default text style: MDKTheme.typography.label.
 */
@Composable
fun DefaultChipNoIcon(
    text: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Only the text, a null icon and the description are set here; colors and tint come from the
    // ChipData defaults. The description goes to iconContentDescription, which is read only when
    // an icon exists, so with no icon it never reaches the semantics.
    val chipData = ChipData(
        text = text,
        icon = null,
    iconContentDescription = contentDescription
    )
    // No style is passed, so the label uses the default label typography.
    BaseConfigurableChip(chipData = chipData, onClick = onClick, modifier = modifier)
}
