/*
 * Renders a promo code text field that keeps its own text and focus state and checks every edit
 * against isValidPromoCode. Through onValueChange it reports either the accepted code or an empty
 * string. A valid entry also hides the soft keyboard and records a review-screen analytics action.
 * The border colour, trailing icon and the error line under the field all come from the same
 * validity check. Non-empty invalid text is shown in red, and valid text gets a green check.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PromoCode(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    trackAnalyticsAction: (Screen, SearchAnalyticAction, HashMap<String, String>) -> Unit
) {
    // The text lives only in this composable's remembered state; the caller receives it solely
    // through onValueChange and never passes a value back in.
    val promoCodeValue = remember { mutableStateOf(TextFieldValue("")) }
    val isFocused = remember { mutableStateOf(false) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // An empty field is not treated as an error and stays iceBlue; "AB1" turns coralRed, while
    // "ABC12" and "" both stay iceBlue.
    val dynamicBorderColor = if (promoCodeValue.value.text.isNotEmpty() && !isValidPromoCode(promoCodeValue.value.text)) {
        ColorPalette.coralRed
    } else {
        ColorPalette.iceBlue
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                // Exposing test tags as resource ids lets UI automation find the label by its
                // "add_promo_code" tag.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The visible outline comes only from this border modifier, because the colors below make
        // the field's own border colours transparent.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, dynamicBorderColor, RoundedCornerShape(MDKTheme.spacing.shape))
                .onFocusChanged { isFocused.value = it.isFocused },
            value = promoCodeValue.value,
            onValueChange = {
                promoCodeValue.value = it
                if (promoCodeValue.value.text.isNotEmpty()) {
                    // Callers are notified only for a code that passes the pattern, e.g. "ABC12";
                    // partial input such as "AB", edits that make a code invalid and a cleared
                    // field send an empty value, so the caller drops the previous code.
                    val isValidPromo = isValidPromoCode(promoCodeValue.value.text)
                    // Each edit that produces a valid code repeats all three steps. Changing
                    // "ABC12" to "ABC13" reports the new code and sends the analytics action
                    // again.
                    if (isValidPromo) {
                        onValueChange(promoCodeValue.value.text)
                        // The keyboard closes as soon as the fifth valid character is typed,
                        // because no longer input can match the pattern.
                        softwareKeyboardController?.hide()
                        trackAnalyticsAction(
                            Screen.REVIEW,
                            SearchAnalyticAction.SEARCH_REVIEW_SCREEN_PROMO_CODE,
                            hashMapOf()
                        )
                    } else {
                        onValueChange("")
                    }
                } else {
                    onValueChange("")
                }
            },
            label = {
                val label = if (isFocused.value) {
                    // While focused, the label shows the field hint; unfocused, it shows the
                    // default text. The placeholder also shows the field hint.
                    stringResource(id = StringRes2.promo_code_field_hint)
                } else {
                    stringResource(id = StringRes2.promo_code_default_space_separated)
                }
                val typeHeader =
                    if (isFocused.value) MDKTheme.typography.bodyMedium.applyMedium() else MDKTheme.typography.bodyLarge
                Text(
                    modifier = Modifier.testTag("add_promo_code"),
                    text = label,
                    color = MDKTheme.colors.onSurface,
                    style = typeHeader
                )
            },
            placeholder = getPromoCodeLabel(),
            trailingIcon = {
                if (promoCodeValue.value.text.isNotEmpty()) {
                    // The icon appears only for non-empty text: a green check when the code is
                    // valid, and a red clear icon otherwise.
                    Icon(
                        painter = if (isValidPromoCode(promoCodeValue.value.text)) painterResource(DrawableRes2.check_icon) else painterResource(
                            DrawableRes2.red_clear_search_icon
                        ),
                        tint = if (isValidPromoCode(promoCodeValue.value.text)) ColorPalette.forestGreen else ColorPalette.coralRed,
                        contentDescription = null,
                    )
                }
            },
            singleLine = true,
            shape = RoundedCornerShape(MDKTheme.spacing.shape),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MDKTheme.colors.onSurface,
                unfocusedTextColor = MDKTheme.colors.onSurface,
                focusedContainerColor = MDKTheme.colors.primary,
                unfocusedContainerColor = MDKTheme.colors.primary,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )

        // Same condition as the red border, so the message and the red styling always appear
        // together.
        if (promoCodeValue.value.text.isNotEmpty() && !isValidPromoCode(promoCodeValue.value.text)) {
            Text(
                modifier = Modifier.padding(
                    start = MDKTheme.spacing.start,
                    top = MDKTheme.spacing.top,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                text = stringResource(id = StringRes2.promo_toast_message),
                color = ColorPalette.coralRed,
                style = MDKTheme.typography.bodyMedium
            )
        }
    }
}

// The empty field's placeholder: the field hint.
private fun getPromoCodeLabel(): @Composable () -> Unit = {
    Text(text = stringResource(id = StringRes2.promo_code_field_hint), style = MDKTheme.typography.bodyLarge)
}

// Three letters followed by two digits.
fun isValidPromoCode(promoCode: String): Boolean {
    // The anchors require the whole string to match, so exactly five characters pass. "abc12" and
    // "AbC99" are accepted; "ABC123", "AB12" and " ABC12" are rejected. Only ASCII letters count.
    val regex = "^[A-Za-z]{3}[0-9]{2}$".toRegex()
    return promoCode.matches(regex)
}
