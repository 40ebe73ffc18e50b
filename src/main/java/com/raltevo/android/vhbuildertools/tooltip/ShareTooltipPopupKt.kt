package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.designtokens.DefaultSpacing
import com.raltevo.android.vhbuildertools.nativeflightsearch.noRippleClickable
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles
import unnamed.CommonTooltipPopup
import unnamed.TooltipPopupPosition
import unnamed.computeTooltipPlacement

/**
 * A composable function that displays a tooltip popup with a customizable
 * offset.
 *
 *
 * @param modifier - modifiers for the tooltip popup
 * @param tooltipsTextTitle - title for the tooltip popup
 * @param tooltipsTextDescription - description for the tooltip popup
 * @param requesterView - composable view the tooltip popup is anchored to
 * @param initiallyVisible - indicates if the tooltip popup is initially visible (default is false)
 * @param offset - the offset passed to the tooltip popup
 * @param onClose - callback invoked when the tooltip popup is closed
 * @param onPopupOpen - callback invoked when the tooltip popup is shown
 * @param onClick - callback invoked when the requester view is clicked
 */
@Suppress("LongMethod")
@Composable
fun showTooltipPopup(
    modifier: Modifier = Modifier,
    tooltipsTextTitle: String,
    tooltipsTextDescription: String,
    requesterView: @Composable (Modifier) -> Unit,
    initiallyVisible: Boolean = false,
    offset: Float,
    onClose: () -> Unit,
    onPopupOpen: () -> Unit,
    onClick: () -> Unit = {}
) {

    // Read only on first composition because remember has no key, so a later change to
    // initiallyVisible does not show or hide the popup. In the shown code nothing sets this back
    // to true, so once closed the popup stays hidden.
    val shouldShowTooltipPopup = remember { mutableStateOf(initiallyVisible) }
    // Holds a default position until the requester's first layout pass. If the popup starts
    // visible, its first frame may use this default before onGloballyPositioned writes the real
    // placement.
    val requesterViewPosition = remember { mutableStateOf(TooltipPopupPosition()) }
    // Placement is computed against the root view, so the stored position follows the requester's
    // location within the whole window rather than within its parent.
    val rootView = LocalView.current.rootView

    // Show the tooltip popup if the shouldShowTooltipPopup state is true
    if (shouldShowTooltipPopup.value) {
        // The state value is captured once per composition here, so the popup is rebuilt whenever
        // onGloballyPositioned writes a new placement.
        requesterViewPosition.value.let { actualPosition ->

            CommonTooltipPopup(
                position = actualPosition,
                horizontalPadding = offset,
                onDismiss = {}
            ) {

                // add padding to the box
                Box(
                    modifier = Modifier
                        .padding(
                            start = MDKTheme.dimens.cornerRadius, // Tooltip popup start padding
                            end = MDKTheme.dimens.xLargeSize.firstValue // Tooltip popup end padding
                        )
                        .shadow(
                            elevation = MDKTheme.dimens.padding, // Tooltip popup elevation
                            shape = RoundedCornerShape(DefaultSpacing.padding) // Tooltip popup shape
                        )
                        .semantics(mergeDescendants = false) {
                            // Exposes test tags inside the popup as resource ids, so UI automation
                            // tools can find its elements by id.
                            testTagsAsResourceId = true
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // main column
                    Column(
                        modifier = Modifier
                            .background(
                                color = Color.White, // Tooltip popup background color set
                                shape = RoundedCornerShape(DefaultSpacing.padding) // Tooltip popup shape
                            )
                            .padding(
                                horizontal = MDKTheme.dimens.xLargeSize.firstValue, // Tooltip popup horizontal padding
                                vertical = MDKTheme.dimens.xLargeSize.firstValue // Tooltip popup vertical padding
                            ),
                        // Arrangement of the tooltip popup
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // fillMaxWidth together with SpaceBetween keeps the title at the start and
                        // pushes the close button to the end of the row, whatever the title's
                        // length.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Text for the tooltip popup
                            Text(
                                modifier = Modifier,
                                text = tooltipsTextTitle,
                                color = ButtonPalette.GreyScale.shade7,
                                // Text style for the tooltip popup
                                style = DefaultTextStyles.bodyMedium
                            )
                            // Add a close button to the tooltip popup
                            IconButton(
                                onClick = {
                                    shouldShowTooltipPopup.value = false
                                    onClose() // invoke the onClose callback
                                },
                                modifier = Modifier.size(MDKTheme.dimens.strokeWidth),
                                content = {
                                    Icon(
                                        imageVector = Icons.Default.Clear,
                                        contentDescription = null,
                                        tint = ButtonPalette.GreyScale.shade7
                                    )
                                }
                            )
                        }

                        // Text for the tooltip popup
                        Text(
                            modifier = Modifier,
                            text = tooltipsTextDescription,
                            color = ButtonPalette.GreyScale.shade5,
                            // Text style for the tooltip popup
                            style = DefaultTextStyles.bodyLarge
                        )
                    }
                }
            }
        }
    }

    // show the requester view the tooltip popup is anchored to
    requesterView(
        modifier
            .noRippleClickable {
                // Set the shouldShowTooltipPopup state to false
                shouldShowTooltipPopup.value = false
                // onClose runs on every tap of the requester, even when the popup is already
                // hidden, so callers must tolerate repeated close calls. It runs before onClick,
                // so close handling comes first.
                onClose()
                // onClick runs after the popup state is cleared, so it sees the popup as closed.
                onClick()
            }
            .onGloballyPositioned {
                // store the popup placement computed from the requester view's layout coordinates
                requesterViewPosition.value = computeTooltipPlacement(
                    rootView,
                    requesterCoordinates = it
                )
            }
    )

    // Keyed on visibility, so the effect restarts only when the flag flips, not on every
    // recomposition. With initiallyVisible true it runs once at first composition and reports the
    // popup as opened.
    LaunchedEffect(shouldShowTooltipPopup.value) {
        // The effect also restarts when the popup closes, so this check stops onPopupOpen from
        // firing on the true-to-false change.
        if (shouldShowTooltipPopup.value) {
            onPopupOpen() // invoke the onPopupOpen callback
        }
    }
}
