/*
 * Draws one lazy-list item for a booking lookup screen: a header of icon, title and subtitle, then
 * two masked input fields separated by themed spacers. The class is itself a composable function
 * of LazyItemScope, so an instance can be handed straight to a lazy list as item content. Text
 * state and change callbacks come from the caller, so typed values live in the caller's
 * MutableState objects rather than in this class.
 */
package com.raltevo.android.vhbuildertools.retrievebooking2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.retrieve.lettersSpacesRegex
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.retrievebooking.IconConstants
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStrings
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Each constructor value is captured once and read on every recomposition, so a caller wanting
 * different limits or callbacks must build a new instance.
 */
internal class RetrieveBookingItemContent(
    private val lastNameMaxLength: Int,
    private val onLastNameChange: (String) -> Unit,
    private val lastNameState: MutableState<String>,
    private val bookingRef: String?,
    private val bookingRefMaxLength: Int,
    private val onBookingRefChange: (String) -> Unit,
    private val bookingRefState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The lazy list calls this when it composes the item, and with(scope) makes the LazyItemScope
     * the receiver for the body.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) = with(scope){
        // Vertical rhythm comes only from these spacers: large above the icon, small below it,
        // xlarge between title and subtitle, and small before the first field.
        Spacer(modifier = Modifier.height(MDKTheme.spacing.large))
        Image(painter = painterResource(id = IconConstants.icon), contentDescription = "")
        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
        Text(text = stringResource(RetrieveBookingStrings.headerTitle), color = ButtonPalette.TealScale.shade5, textAlign = TextAlign.Center,  style = MDKTheme.typography.headline)
        Spacer(modifier = Modifier.height(MDKTheme.spacing.xlarge))
        Text(text = stringResource(RetrieveBookingStrings.headerSubtitle), color = ButtonPalette.GreyScale.shade7, textAlign = TextAlign.Center, style = MDKTheme.typography.body)
        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))

        // The trailing () invokes the built field right away inside the masker's content; without
        // it the lambda would only create the object and draw nothing.
        GlaMasker(
            content = { RetrieveBookingTextField(
                bookingRefMaxLength,
                onBookingRefChange,
                bookingRefState
            )() }
        )
        // The xxlarge gap is the widest one here and separates the two input fields.
        Spacer(modifier = Modifier.height(MDKTheme.spacing.xxlarge))
        GlaMasker {
            // The last-name field; bookingRef (the member's surname) is nullable and is passed
            // through unchanged as the field's starting value.
            TextEntryField(
                label = stringResource(RetrieveBookingStrings.bookingRefLabel),
                initialValue = bookingRef,
                labelResId = lastNameMaxLength,
                maxLength = Int.MAX_VALUE,
                regex = lettersSpacesRegex) { s: String ->
                setLastName(lastNameState, s)
                // Runs after lastNameState has been given the new text, so the listener sees
                // that state already holding s.
                onLastNameChange(s)
            }
        }
    }

}
