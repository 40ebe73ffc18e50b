/*
 * Renders a bordered card for one MFA device. MFAMethodButton picks an icon and title from the
 * device type and passes the device's fields into two private composables stacked in a column. The
 * top row shows the icon, the title, the device target and an optional unusable chip, and tapping
 * it passes the device to onClickAction. Below a thin divider, a radio row shows whether the
 * device is the default and calls setDefault with the device. Callers own all state: these
 * composables only read MFADevice fields and raise callbacks.
 */
package com.raltevo.android.vhbuildertools.lazylist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.typography.applySemiBold
import com.raltevo.android.vhbuildertools.authentication.MfaChannel
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.chips.DefaultChipNoIcon
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Bottom section of the card: a divider, then a radio button and a label that reflect the device's
 * default flag.
 */
@Composable
private fun MFAButtonRadioContent(
    selected: Boolean,
    onSelect: () -> Unit
) {
    // A full-width Spacer, strokeWidth tall with a grey background, acts as the divider line
    // between the top section and this radio row.
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(MDKTheme.dimens.strokeWidth)
            .background(ButtonPalette.GreyScale.shade2)
    )
    Row(
        modifier = Modifier.padding(
            horizontal = MDKTheme.spacing.horizontal,
            vertical = MDKTheme.spacing.vertical
        ),
        horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.vertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = remember(selected, onSelect) { { if (!selected) onSelect() } },
            modifier = Modifier.size(MDKTheme.spacing.iconSize),
            colors = RadioButtonColors(
                ButtonPalette.TealScale.shade5,
                ButtonPalette.TealScale.shade5,
                ButtonPalette.TealScale.shade5,
                ButtonPalette.TealScale.shade5
            )
        )
        Text(
            text = stringResource(id = if (selected) MfaResourceIds.selectedDefaultLabel else MfaResourceIds.setDefaultLabel),
            style = MDKTheme.typography.body
        )
    }
}

@Composable
private fun MFAButtonTopContent(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    usable: Boolean,
    iconSize: Dp = 20.dp
) {
    // The clickable comes before the padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClick) { { onClick() } })
            .padding(vertical = MDKTheme.spacing.horizontal)
            .padding(horizontal = MDKTheme.spacing.horizontal),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left group holds the icon and the title and subtitle column. SpaceBetween in the
        // parent row pushes the chip and arrow group to the far end.
        Row(
            horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.vertical),
            verticalAlignment = Alignment.Top
        ) {
            // The title doubles as the icon's content description, so screen readers announce the
            // method name.
            Icon(
                modifier = Modifier.size(iconSize),
                imageVector = icon,
                contentDescription = title,
                tint = ButtonPalette.TealScale.shade5
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.medium),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(MDKTheme.dimens.strokeWidth),
                    text = title,
                    color = ButtonPalette.TealScale.shade5,
                    style = MDKTheme.typography.title.applySemiBold()
                )
                Text(
                    text = subtitle,
                    style = MDKTheme.typography.body
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.vertical),
            verticalAlignment = Alignment.Top
        ) {
            // The usable flag only decides whether the chip is shown. The row stays clickable
            // whether or not the device is usable.
            if (!usable) {
                DefaultChipNoIcon(
                    text = stringResource(MfaResourceIds.unusableLabel)
                )
            }
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
                contentDescription = null,
                tint = ButtonPalette.PinkScale.shade2
            )
        }
    }
}

@Composable
fun MFAMethodButton(
    mfaDevice: MFADevice,
    setDefault: (MFADevice) -> Unit,
    onClickAction: (MFADevice) -> Unit,
    modifier: Modifier = Modifier
)
{
    // The type string is compared with the SMS channel's toString(). Any other value, including an
    // unknown one, is shown with the email icon and title.
    val isSMSType = mfaDevice.type == MfaChannel.SMS.toString()
    // The same shape is given to both background and border, so the white fill and the grey
    // outline share the 8dp corners.
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier
            .background(Color.White, shape = shape)
            .border(BorderStroke(MDKTheme.dimens.strokeWidth, ButtonPalette.GreyScale.shade2), shape = shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val icon = if (isSMSType) Icons.Default.QuestionAnswer else Icons.Default.Email
            val title = stringResource(if (isSMSType) MfaResourceIds.smsMethodTitle else MfaResourceIds.emailMethodTitle)
            // The device target is shown as is as the subtitle, with no formatting applied.
            val subtitle = mfaDevice.target
            MFAButtonTopContent(
                icon = icon,
                title = title,
                subtitle = subtitle,
                onClick = remember(onClickAction, mfaDevice) { { onClickAction(mfaDevice) } },
                usable = mfaDevice.usable
            )
            MFAButtonRadioContent(
                selected = mfaDevice.defaultDevice,
                onSelect = remember(setDefault, mfaDevice) { { setDefault(mfaDevice) } },
            )
        }
    }
}
