/*
 * Builds a retrieve-booking screen with three parts: a scrolling list holding a top spacer and the
 * entry fields, a fixed primary button below the list, and a close button drawn over the top-end
 * corner. Two MutableState<String> holders are created here and passed down to the list content.
 * Field edits write into these holders (RetrieveBookingTextField calls setBookingRef), and the
 * button reads them back through readBookingRef and readLastName when it is clicked. The caller's
 * change callbacks receive each edit, while onRetrieveBookingClick receives the stored pair only
 * on a click made while isLoading is false.
 */
package com.raltevo.android.vhbuildertools.retrievebooking2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons.MDKIconButton
import com.raltevo.android.vhbuildertools.modifiers.enabledIf
import com.raltevo.android.vhbuildertools.retrievebooking.IconConstants
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStrings
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RetrieveBooking(
    modifier: Modifier = Modifier,
    maxRef: Int,
    bookingRef: String?,
    maxLastName: Int,
    isLoading: Boolean = false,
    onBookingRefValueChange: (String) -> Unit,
    onLastNameValueChange: (String) -> Unit,
    onRetrieveBookingClick: (String, String) -> Unit,
    onClose: () -> Unit
) {
    // remember keeps this holder across recompositions, so typed text survives redraws and is
    // shared by the fields and the button below.
    val bookingRefState: MutableState<String> = remember { mutableStateOf("") }
    val lastNameState: MutableState<String> = remember { mutableStateOf(bookingRef ?: "") }

    Box(modifier = modifier.background(MDKTheme.colors.background)) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives the list all height the button column leaves free, so the button
            // stays pinned at the bottom while the fields scroll.
            LazyColumn(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = MDKTheme.spacing.medium)
                    .weight(1f),
                content = {
                    buildRetrieveBookingItems(
                        maxRef,
                        onBookingRefValueChange,
                        bookingRefState,
                        bookingRef,
                        maxLastName,
                        onLastNameValueChange,
                        lastNameState
                    )
                }
            )

            // imePadding lifts the button above the on-screen keyboard, and imeNestedScroll lets
            // scrolling here interact with the keyboard inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .imeNestedScroll()
                    .padding(horizontal = MDKTheme.spacing.medium)
                    .padding(top = MDKTheme.spacing.top, bottom = MDKTheme.spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // While loading, the label is blank so only the loading indicator shows, and the
                // click handler does nothing, which blocks duplicate retrieve requests.
                MdkButtons.primaryButton(
                    text = if (!isLoading) stringResource(RetrieveBookingStrings.retrieveBooking) else "",
                    loading = isLoading,
                    onClick = {
                        if (!isLoading) {
                            // The values are read from state at click time, not captured when the
                            // screen was composed, so the latest typed text is sent.
                            onRetrieveBookingClick(readBookingRef(bookingRefState), readLastName(lastNameState))
                        }
                    }
                )
                // Reserves the bottom system-bar height so the button is not drawn under the
                // navigation bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }

        }
        // Placed after the main column inside the Box, so it draws on top of it, anchored to the
        // top-end corner.
        Column(
            modifier = Modifier
                .padding(MDKTheme.spacing.closeButton)
                .align(Alignment.TopEnd)
        ) {
            // Pushes the close button below the status bar.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
            // The close button's modifier is tied to !isLoading, and its click only forwards to
            // onClose.
            MDKIconButton(
                IconConstants.close,
                stringResource(RetrieveBookingStrings.close),
                {
                    onClose()
                },
                Modifier.enabledIf(!isLoading)
            )
        }
    }

}

/**
 * Returns the current text at the moment of the call, so callers get whatever the fields last
 * wrote.
 */
private fun readBookingRef(state: MutableState<String>): String {
    return state.value
}

/**
 * Emits two list items in order: the shared top-inset spacer first, then the field content. The
 * content object is built with the states and limits, then invoked with the item scope as its
 * receiver.
 */
private fun LazyListScope.buildRetrieveBookingItems(
    maxRef: Int,
    onBookingRefValueChange: (String) -> Unit,
    bookingRefState: MutableState<String>,
    bookingRef: String?,
    maxLastName: Int,
    onLastNameValueChange: (String) -> Unit,
    lastNameState: MutableState<String>
) {
    item(content = RetrieveBookingSingletons.topInsetSpacer)
    item(
        content = { RetrieveBookingItemContent(
            bookingRefMaxLength = maxRef,
            onBookingRefChange = onBookingRefValueChange,
            bookingRefState = bookingRefState,
            bookingRef = bookingRef,
            lastNameMaxLength = maxLastName,
            onLastNameChange = onLastNameValueChange,
            lastNameState = lastNameState
        )(this) }
    )
}

private fun readLastName(state: MutableState<String>): String {
    return state.value
}

/**
 * Writing value makes Compose recompose anything that reads this state, such as the field showing
 * the text.
 */
internal fun setBookingRef(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

/**
 * Counterpart of setBookingRef for the last-name state.
 */
internal fun setLastName(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}
