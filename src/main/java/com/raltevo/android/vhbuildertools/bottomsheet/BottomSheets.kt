/*
 * Shows a modal bottom sheet with a title header, a divider and a scrollable list of menu rows
 * built from a BottomSheetDataModel. VABottomSheet creates one hideBottomSheet lambda, and every
 * close path goes through it. The header button and an outside dismiss pass true, while a menu row
 * passes false after running that row's own action. closeBottomSheet receives that flag only after
 * the hide coroutine completes and the sheet state reports it is not visible.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.chips.MDKGradientChip
import com.raltevo.android.vhbuildertools.chips.MdlHorizontalDivider
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.dimens.AppDimens
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applySemiBold
import kotlinx.coroutines.launch

/**
 * Adds two children to the caller's Column: a full-width box with an icon button at its end, and a
 * centered title below it. Tapping the button calls onBackAction. Because of the ColumnScope
 * receiver, it can only be called inside a Column.
 */
@Composable
internal fun ColumnScope.BottomSheetHeader(text: String, modifier: Modifier = Modifier, onBackAction: () -> Unit) {

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(CenterEnd) overrides the Box's TopStart alignment for this child only,
        // which pins the button to the right edge.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = { onBackAction() }
        ) {
            Icon(
                painter = painterResource(id=DrawableIds.Checkboxcheckbuildertools),
                contentDescription = "Localized description",
                tint = MDKTheme.colors.primary
            )
        }
    }

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = MDKTheme.spacing.horizontal, end = MDKTheme.spacing.medium, bottom = MDKTheme.spacing.medium),
        text = text,
        style = MDKTheme.typographyV2.titleLarge.copy(color = MDKTheme.colors.primary),
        textAlign = TextAlign.Center
    )
}

/**
 * Renders one MenuAction as a clickable row. The color computed below from isEnabled is shared by
 * the title icon and the title, so a disabled action greys out both together.
 */
@Composable
private fun MenuItems(menuAction: MenuAction, onSheetClose: () -> Unit) {
    val color = if (menuAction.isEnabled) MDKTheme.colors.primary else MDKTheme.colors.disabled
    // IntrinsicSize.Min fixes the row's height to its tallest child. That lets the fillMaxHeight
    // boxes for the chip and the trailing icon stretch to that height and center their content
    // vertically.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(MDKTheme.spacing.medium)
            .height(IntrinsicSize.Min)
            .clickable(
                enabled = menuAction.isEnabled
            ) {
                // The action runs before onSheetClose, so it fires even if closing the sheet later
                // does nothing. When the row is disabled, this lambda is never invoked.
                menuAction.onClick()
                onSheetClose()
            }
    ) {
        // weight(1f) gives the text area whatever width is left after the spacer, the optional
        // chip and the trailing icon are measured.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(end = MDKTheme.spacing.medium),
        ) {
            // The Box stacks the title block and the loading spinner in one area, so the spinner
            // overlays the right end of the text area instead of taking extra space.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The leading icon is drawn only when titleIcon is non-null. It is loaded
                        // as a vector resource at a fixed 20dp.
                        menuAction.titleIcon?.let {
                            Icon(
                                imageVector = ImageVector.vectorResource(it),
                                tint = color,
                                modifier = Modifier
                                    .size(20.dp),
                                contentDescription = null
                            )
                        }
                        Column(
                            modifier = Modifier.padding(start = MDKTheme.spacing.small)
                        ) {
                            Text(
                                text = menuAction.title,
                                color = color,
                                style = MDKTheme.typographyV2.bodyLarge.applySemiBold()
                            )
                            // A second line appears only when details is non-null and not blank,
                            // so "" or "   " leaves the row with just the title.
                            menuAction.details?.let {
                                if (it.isNotBlank()) {
                                    Text(
                                        text = it,
                                        color = if (menuAction.isEnabled) MDKTheme.colors.textSecondary else MDKTheme.colors.disabled,
                                        style = MDKTheme.typographyV2.bodyMedium
                                    )
                                }

                            }
                        }
                    }

                // The transition runs only while isLoading is true. The angle goes linearly from 0
                // to 360 over 2000 ms and restarts at 0, so at 500 ms the icon is turned 90
                // degrees. When isLoading becomes false, this branch leaves composition and the
                // animation stops.
                if (menuAction.isLoading) {
                        val infiniteTransition = rememberInfiniteTransition("")
                        val angle by infiniteTransition.animateFloat(
                            initialValue = 0F,
                            targetValue = 360F,
                            animationSpec = infiniteRepeatable(
                                animation = tween(durationMillis = 2000, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart
                            ),label = ""
                        )
                    // rotate is applied before size, so the image spins about the center of its
                    // 20dp box, which sits at the end of the text area.
                    Image(painter = painterResource(id = DrawableIds.resfetch_key_oval_yellow_icon), contentDescription = "", modifier = Modifier.align(
                        Alignment.CenterEnd
                    ).rotate(
                            angle
                        ).size(20.dp))

                }
            }
        }
        Spacer(modifier = Modifier.width(MDKTheme.spacing.small))
        // The chip is shown only when sparkleChip is non-null. Its click runs the same
        // action-then-close sequence as the row. Its leading icon is optional and always tinted
        // white.
        menuAction.sparkleChip?.let {
            Box(
                modifier = Modifier
                    .padding(end = MDKTheme.spacing.medium)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                MDKGradientChip(
                    onClick = {
                        menuAction.onClick()
                        onSheetClose()
                    },
                    leadingContent = {
                        it.sparkleChipLeadingIcon?.let { iconId ->
                            Icon(
                                painter = painterResource(id = iconId),
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier
                                    .size(MDKTheme.spacing.medium)
                                    .padding(end = MDKTheme.spacing.xSmall)
                            )
                        }
                    }
                ) {
                    Text(
                        text = it.sparkleTitle,
                        style = MDKTheme.typographyV2.bodyMedium.copy(color = Color.White).applySemiBold(),
                    )
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // When trailingIcon is null, the built-in auto-mirrored forward arrow is used, so
            // every row shows some trailing icon. Its tint follows isEnabled.
            Icon(
                painter = menuAction.trailingIcon?.let { painterResource(id = it) } ?: rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowForwardIos),
                contentDescription = null,
                tint = if (menuAction.isEnabled) MDKTheme.colors.accent else MDKTheme.colors.disabled,
                modifier = Modifier.size(MDKTheme.spacing.medium)
            )
        }
    }
}

/**
 * Each action gets its own surface-colored column followed by a divider, so the last row also has
 * a divider under it. A large spacer closes the list. An empty list produces only the spacer.
 */
@Composable
internal fun ColumnScope.VABottomSheetMenu(menuActions: ImmutableList<MenuAction>, onSheetClose: () -> Unit) {
    menuActions.forEach {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MDKTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MenuItems(it, onSheetClose)
            MdlHorizontalDivider()
        }
    }
    Spacer(Modifier.height(MDKTheme.spacing.large))
}

/**
 * The closeBottomSheet flag is true when the sheet is dismissed from outside or through the header
 * button, and false when it closes after a menu action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VABottomSheet(
    modalBottomSheetState: SheetState,
    bottomSheetContent: BottomSheetDataModel,
    modifier: Modifier = Modifier,
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties(),
    closeBottomSheet: (shouldOpenLastScreen: Boolean) -> Unit,
) {
    // The scope is tied to this composable's lifetime. If the sheet leaves composition, any hide
    // coroutine still running is cancelled.
    val scope = rememberCoroutineScope()

    val scrollState = rememberScrollState()

    // Hides the sheet and reports the close only once it is no longer visible.
    val hideBottomSheet: (Boolean) -> Unit = { shouldOpenLastScreen ->
        scope.launch(block = HideSheetLambda(modalBottomSheetState)).invokeOnCompletion {
            // invokeOnCompletion also runs when the job is cancelled or fails. This check makes
            // sure the caller is notified only if the sheet really ended up hidden.
            if (!modalBottomSheetState.isVisible) {
                closeBottomSheet(shouldOpenLastScreen)
            }
        }
    }

    // onDismissRequest covers closes started outside the content, such as a scrim tap or back
    // press, and treats them like the header button by passing true. dragHandle = null removes the
    // default handle.
    ModalBottomSheet(
        onDismissRequest = {
            hideBottomSheet(true)
        },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        containerColor = MDKTheme.colors.surface,
        dragHandle = null,
        properties = properties
    ) {
        // verticalScroll lets a long menu scroll inside the sheet instead of being clipped. The
        // inner column carries the surface background and top padding.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MDKTheme.colors.surface)
                    .padding(
                        top = MDKTheme.spacing.small
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BottomSheetHeader(
                    text = bottomSheetContent.title,
                    onBackAction = {
                        hideBottomSheet(true)
                    },
                )

                MdlHorizontalDivider()

                // Menu rows pass false, which sets them apart from the header and dismiss paths
                // that pass true.
                VABottomSheetMenu(
                    menuActions = bottomSheetContent.menuAction,
                    onSheetClose = { hideBottomSheet(false) }
                )
            }
        }
    }
}
