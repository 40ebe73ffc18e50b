package com.raltevo.android.vhbuildertools.sheets

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Fa.ScrollDirection
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import kotlinx.coroutines.launch

/**
 * A composable function for a base bottom sheet layout.
 *
 * This function displays a modal bottom sheet with customizable content and properties.
 * It hides the sheet before reporting the close and handles the scroll direction of the content.
 *
 * @param modifier Modifier for the sheet.
 * @param modalBottomSheetState State of the modal bottom sheet.
 * @param properties Properties for the modal bottom sheet.
 * @param scrimColor Color of the scrim.
 * @param containerColor Color of the container.
 * @param contentColor Color of the content.
 * @param shape Shape of the sheet.
 * @param dragHandle Custom drag handle.
 * @param content Content of the sheet.
 * @param closeBottomSheet Callback when the sheet is closed.
 * @param scrollDirection Scroll direction for the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseLayoutBottomSheet(
    modifier: Modifier = Modifier,
    modalBottomSheetState: SheetState,
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    containerColor: Color = MDKTheme.colors.sheetBackground,
    contentColor: Color = contentColorFor(containerColor),
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = MDKTheme.dimens.cornerRadius,
        topEnd = MDKTheme.dimens.cornerRadius,
    ),
    dragHandle: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
    closeBottomSheet: (Boolean) -> Unit,
    scrollDirection: ScrollDirection = ScrollDirection.None,
) {
    // The scope is tied to this composition, so a pending hide is cancelled if the sheet leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Closing is reported only after the hide coroutine finishes, so the caller drops the sheet
    // once its hide animation has ended.
    val hideSheet: (Boolean) -> Unit = { ableToDismiss: Boolean ->
        scope.launch { modalBottomSheetState.hide() }
            .invokeOnCompletion {
                // If the hide was cancelled or the sheet is still showing, closeBottomSheet is not
                // called, which avoids reporting a close that did not happen.
                if (!modalBottomSheetState.isVisible) {
                    closeBottomSheet(
                        ableToDismiss,
                    )
                }
            }
    }
    // Every dismiss request, from the scrim or a drag, counts as dismissible and passes true.
    fun closeSheet() { hideSheet(true) }
    // The top padding equals the system bar inset, so an expanded sheet stops below the status
    // bar.
    ModalBottomSheet(
        onDismissRequest = { closeSheet() },
        modifier = modifier
            .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()),
        sheetState = modalBottomSheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        properties = properties,
    ) {
        // Each scrolling branch keeps its own remembered scroll state, so switching direction
        // starts scrolling again from zero.
        when (scrollDirection) {
            ScrollDirection.Vertical -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) { content() }
            ScrollDirection.Horizontal ->
                Row(modifier = Modifier.horizontalScroll(rememberScrollState())) { content() }
            ScrollDirection.None -> Column { content() }
        }
    }
}
