/*
 * Holds the fixed composable pieces of a terms-and-conditions dialog: an empty title slot, a
 * back-arrow icon and a button label. Each is stored once as a property of a singleton object, so
 * every caller reuses the same lambda instances.
 */
package com.raltevo.android.vhbuildertools.termsdialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.raltevo.android.vhbuildertools.typography.applyTextFamily
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds

internal object TermsAndConditionsDialogSingletons {

    // Intentionally draws nothing.
    val emptyTitle: @Composable () -> Unit = {
    }

    /**
     * The arrow vector comes from IdIds.backArrow; the literal "Back" is the description read out
     * by accessibility services.
     */
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(IdIds.backArrow),
            contentDescription = "Back",
        )
    }

    /**
     * The RowScope receiver matches a button's content slot. Styling starts from the ambient
     * LocalTextStyle with applyTextFamily applied, then copy overrides color, size and weight, so
     * those three always win.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.termsDialogButton),
            style = LocalTextStyle.current.applyTextFamily().copy(
                color = MDKTheme.colors.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}
