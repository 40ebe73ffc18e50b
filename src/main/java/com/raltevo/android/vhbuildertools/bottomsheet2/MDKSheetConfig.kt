/*
 * Supplies a closed set of ready-made bottom sheet setups, each a subclass that fills in the
 * BottomSheetConfig members with fixed heading text, action buttons, an image card, an inverse
 * close button and no subtitle. The shared parent holds the scroll direction and a composable
 * body, and it resolves the sheet colours from the current Material theme. Each subclass receives
 * an Android Context and click callbacks through its constructor. The body lambda and the button
 * configs capture those values, so a sheet instance only forwards user taps to whoever built it.
 * Strings for headings and buttons are looked up when the instance is constructed, while body text
 * is looked up during composition.
 */
package com.raltevo.android.vhbuildertools.bottomsheet2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetButtonConfig
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetCloseButtonConfig
import com.raltevo.android.vhbuildertools.Fa.BottomSheetConfig
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetHeadingConfig
import com.raltevo.android.vhbuildertools.Fa.MDKBottomSheetImageCardConfig
import com.raltevo.android.vhbuildertools.Fa.BottomSheetPlaceholder
import com.raltevo.android.vhbuildertools.Fa.ButtonStyle
import com.raltevo.android.vhbuildertools.Fa.Feature
import com.raltevo.android.vhbuildertools.Fa.ScrollDirection
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette.GreyScale
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.headers.LinkText
import com.raltevo.android.vhbuildertools.headers.LinkTextData
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.sheets.FeaturesRow
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles

/**
 * Because the class is sealed, every subtype is declared here, so a `when` over MDKSheetConfig can
 * be exhaustive without an else branch. Subclasses pass the body lambda to this constructor, and
 * it may read their own constructor parameters, such as the Context and callbacks.
 */
sealed class MDKSheetConfig(
    val scrollType: ScrollDirection = ScrollDirection.Vertical,
    val bodyContent: @Composable () -> Unit
): BottomSheetConfig {

    /**
     * The colour is wrapped in a composable lambda rather than stored as a Color, so it is read
     * from MaterialTheme each time the sheet draws and follows a theme change, such as dark mode,
     * without rebuilding the config.
     */
    override val backgroundColor: @Composable () -> Color = { MaterialTheme.colorScheme.surface }

    /**
     * Pairs with backgroundColor: onSurface is the scheme's colour for content drawn on surface,
     * so text and icons stay legible in both light and dark schemes.
     */
    override val contentColor: @Composable () -> Color = { MaterialTheme.colorScheme.onSurface }

    /**
     * Body shows a banner paragraph followed by a three-part terms line, and the two buttons call
     * back with no arguments. The column has only side padding, so the top gap comes from the
     * banner's own itemSpacing padding.
     */
    class EconomyXCheckedIn(
        context: Context,
        onOkClick: () -> Unit,
        onBookFlightClick: () -> Unit,
        onTermsAndConditionsClick: (linkKey: String) -> Unit,
    ) : MDKSheetConfig(
        scrollType = ScrollDirection.Vertical,
        bodyContent = {
            val termsAndConditionTag = stringResource(ResourceIds.terms_and_conditions)
            Column(
                modifier = Modifier
                    .padding(
                        start = MDKTheme.spacing.contentPadding,
                        end = MDKTheme.spacing.contentPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The style copies bodyLarge and overrides only colour and alignment, so font size
                // and weight still follow the shared typography.
                Text(
                    modifier = Modifier.padding(top = MDKTheme.spacing.itemSpacing),
                    text = stringResource(ResourceIds.economy_x_check_in_banner_text),
                    style = DefaultTextStyles.bodyLarge.copy(
                        color = GreyScale.shade7,
                        textAlign = TextAlign.Start
                    )
                )
                // The three LinkTextData parts appear to be joined in list order, with only the
                // middle one having a tag and onClick, so only that span reacts to taps. Its
                // lambda ignores the `term` it receives and always passes termsAndConditionTag,
                // the localised terms_and_conditions string, to the caller. That means the caller
                // gets the same key whichever tapped text produced the event. The first two parts
                // use stringResource and the last uses context.getString; both resolve during
                // composition here.
                LinkText(
                    linkTextData = persistentListOf(
                        LinkTextData(text = stringResource(ResourceIds.skip_link)),
                        LinkTextData(
                            text = stringResource(ResourceIds.header_terms_and_conds),
                            annotation = "termsAndConditions",
                            tag = "termsAndConditions",
                            onClick = { term ->
                                onTermsAndConditionsClick.invoke(termsAndConditionTag)
                            }),
                        LinkTextData(text = context.getString(ResourceIds.terms_apply_link))
                    ),
                    textStyle = DefaultTextStyles.labelLarge.copy(
                        color = GreyScale.shade5,
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier.padding(bottom = MDKTheme.spacing.contentPadding, top = MDKTheme.spacing.contentPadding)
                )
            }
        }
    ){
        // Property initialisers run at construction, so this title is resolved once with the
        // passed Context and does not update if the locale changes while the instance is alive.
        override val heading: MDKBottomSheetHeadingConfig = MDKBottomSheetHeadingConfig(
            text = context.getString(ResourceIds.economy_x_you_are_checked_in_title)
        )
        // The order of this list is the order handed to the sheet, with PRIMARY first and
        // SECONDARY second. Each onClick is the caller's lambda passed through unchanged.
        override val buttons: ImmutableList<MDKBottomSheetButtonConfig> = persistentListOf(
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.ok),
                type = ButtonStyle.PRIMARY,
                onClick = onOkClick,
            ),
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.book_a_flight),
                type = ButtonStyle.SECONDARY,
                onClick = onBookFlightClick
            ),
        )
        // label is null, so only the image resource is supplied to the card.
        override val imageCardConfig: MDKBottomSheetImageCardConfig =
            MDKBottomSheetImageCardConfig(imageRes = IdIds.img_economy_x, label = null)
        // All five sheets use the Inverse variant, which suits a close button placed over the
        // image card rather than over the surface colour.
        override val closeButtonConfig: MDKBottomSheetCloseButtonConfig =
            MDKBottomSheetCloseButtonConfig(
                buttonType = ButtonVariant.Inverse
            )
        // Explicitly null, so no placeholder subtitle is provided for this sheet.
        override val subtitle: BottomSheetPlaceholder? = null
    }

    /**
     * Unlike the checked-in sheet, the column adds top padding, and the body opens with a row of
     * three features instead of a banner. The learn-more callback receives a URL string, while
     * terms taps receive the localised key.
     */
    class EconXNoEligibleBooking(
        context: Context,
        onRetrieveBookingClick: () -> Unit,
        onBookFlightClick: () -> Unit,
        onLearnMoreClick: (url: String) -> Unit,
        onTermsAndConditionsClick: (linkKey: String) -> Unit,
    ) : MDKSheetConfig(
        scrollType = ScrollDirection.Vertical,
        bodyContent = {
            val termsAndConditionTag = stringResource(ResourceIds.terms_and_conditions)
            Column(
                modifier = Modifier
                    .padding(
                        top = MDKTheme.spacing.contentPadding,
                        start = MDKTheme.spacing.contentPadding,
                        end = MDKTheme.spacing.contentPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Feature labels are read with context.getString inside the composable, so they
                // come from the captured Context at each composition rather than from the
                // composition's own resources.
                FeaturesRow(
                    persistentListOf(
                        Feature(
                            iconRes = IdIds.ic_more_points,
                            label = context.getString(ResourceIds.more_points)
                        ),
                        Feature(
                            iconRes = IdIds.ic_lower_fare,
                            label = context.getString(ResourceIds.lower_fare)
                        ),
                        Feature(
                            iconRes = IdIds.ic_luggage_included,
                            label = context.getString(ResourceIds.luggage_included)
                        )
                    )
                )
                // Same three-part terms line as the checked-in sheet. The tapped span's `term` is
                // discarded, and termsAndConditionTag is forwarded instead.
                LinkText(
                    linkTextData = persistentListOf(
                        LinkTextData(text = stringResource(ResourceIds.skip_link)),
                        LinkTextData(
                            text = stringResource(ResourceIds.header_terms_and_conds),
                            annotation = "termsAndConditions",
                            tag = "termsAndConditions",
                            onClick = { term ->
                                onTermsAndConditionsClick.invoke(termsAndConditionTag)
                            }),
                        LinkTextData(text = context.getString(ResourceIds.terms_apply_link))
                    ),
                    textStyle = DefaultTextStyles.labelLarge.copy(
                        color = GreyScale.shade5,
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier.padding(bottom = MDKTheme.spacing.contentPadding, top = MDKTheme.spacing.contentPadding)
                )
            }
        }
    ){
        // This title resource is shared with EconXEligibleBooking, so the two sheets differ in
        // their buttons and not in their heading.
        override val heading: MDKBottomSheetHeadingConfig = MDKBottomSheetHeadingConfig(
            text = context.getString(ResourceIds.economy_x_sheet_title)
        )
        // Three buttons in PRIMARY, SECONDARY, TERTIARY order. The third does not pass its
        // callback straight through: its lambda looks up lbl_url_economy_x_learn_more at tap time
        // and calls onLearnMoreClick with that string. The URL therefore comes from a resource
        // rather than from the caller.
        override val buttons: ImmutableList<MDKBottomSheetButtonConfig> = persistentListOf(
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.sheet_button_retrieve_booking),
                type = ButtonStyle.PRIMARY,
                onClick = onRetrieveBookingClick,
            ),
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.book_a_flight),
                type = ButtonStyle.SECONDARY,
                onClick = onBookFlightClick
            ),
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.economy_x_learn_more_link),
                type = ButtonStyle.TERTIARY,
                onClick = {
                    onLearnMoreClick.invoke(context.getString(ResourceIds.lbl_url_economy_x_learn_more))
                }
            ),
        )
        // Same image and null label as the other sheets, so the only things that set this sheet
        // apart are its heading, its buttons and its body.
        override val imageCardConfig: MDKBottomSheetImageCardConfig =
            MDKBottomSheetImageCardConfig(imageRes = IdIds.img_economy_x, label = null)
        override val closeButtonConfig: MDKBottomSheetCloseButtonConfig =
            MDKBottomSheetCloseButtonConfig(
                buttonType = ButtonVariant.Inverse
            )
        // No subtitle placeholder here either. A subtitle would have to be supplied by overriding
        // this value in a new subtype.
        override val subtitle: BottomSheetPlaceholder? = null
    }

    // EconomyX eligible for MDK booking
    class EconXEligibleBooking(
        context: Context,
        onFindSeatClick: () -> Unit,
        onTermsAndConditionsClick: (linkKey: String) -> Unit,
    ) : MDKSheetConfig(
        scrollType = ScrollDirection.Vertical,
        bodyContent = {
            val termsAndConditionTag = stringResource(ResourceIds.terms_and_conditions)
            Column(
                modifier = Modifier
                    .padding(
                        top = MDKTheme.spacing.contentPadding,
                        start = MDKTheme.spacing.contentPadding,
                        end = MDKTheme.spacing.contentPadding,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Feature row identical to EconXNoEligibleBooking, with three items in the same
                // order and labels resolved through the captured Context.
                FeaturesRow(
                    persistentListOf(
                        Feature(
                            iconRes = IdIds.ic_more_points,
                            label = context.getString(ResourceIds.more_points)
                        ),
                        Feature(
                            iconRes = IdIds.ic_lower_fare,
                            label = context.getString(ResourceIds.lower_fare)
                        ),
                        Feature(
                            iconRes = IdIds.ic_luggage_included,
                            label = context.getString(ResourceIds.luggage_included)
                        )
                    )
                )
                // Terms line identical to the other two body sheets. onTermsAndConditionsClick
                // gets the localised terms_and_conditions string, not the "termsAndConditions"
                // tag.
                LinkText(
                    linkTextData = persistentListOf(
                        LinkTextData(text = stringResource(ResourceIds.skip_link)),
                        LinkTextData(
                            text = stringResource(ResourceIds.header_terms_and_conds),
                            annotation = "termsAndConditions",
                            tag = "termsAndConditions",
                            onClick = { term ->
                                onTermsAndConditionsClick.invoke(termsAndConditionTag)
                            }),
                        LinkTextData(text = context.getString(ResourceIds.terms_apply_link))
                    ),
                    textStyle = DefaultTextStyles.labelLarge.copy(
                        color = GreyScale.shade5,
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier.padding(bottom = MDKTheme.spacing.contentPadding, top = MDKTheme.spacing.contentPadding)
                )
            }
        }
    ){
        // Uses the same economy_x_sheet_title resource as EconXNoEligibleBooking.
        override val heading: MDKBottomSheetHeadingConfig = MDKBottomSheetHeadingConfig(
            text = context.getString(ResourceIds.economy_x_sheet_title)
        )
        // A single PRIMARY button, so this sheet offers one action besides the close button.
        // onFindSeatClick is forwarded as given.
        override val buttons: ImmutableList<MDKBottomSheetButtonConfig> = persistentListOf(
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.find_a_seat),
                type = ButtonStyle.PRIMARY,
                onClick = onFindSeatClick,
            ),
        )
        override val imageCardConfig: MDKBottomSheetImageCardConfig =
            MDKBottomSheetImageCardConfig(imageRes = IdIds.img_economy_x, label = null)
        override val closeButtonConfig: MDKBottomSheetCloseButtonConfig =
            MDKBottomSheetCloseButtonConfig(
                buttonType = ButtonVariant.Inverse
            )
        override val subtitle: BottomSheetPlaceholder? = null
    }

    /**
     * The body is only a vertical spacer of contentPadding height, which keeps a gap between the
     * heading area and the buttons when there is no descriptive content.
     */
    class OkBookFlightSheet(
        context: Context,
        onOkClick: () -> Unit,
        onBookFlightClick: () -> Unit,
    ) : MDKSheetConfig(
        scrollType = ScrollDirection.Vertical,
        bodyContent = {
            Spacer(modifier = Modifier.height(MDKTheme.spacing.contentPadding))
        }
    ){
        // This sheet and OkBookFlightAltSheet share every member except the heading resource,
        // text_not_eligible_0 here and text_not_eligible_1 there. A change to buttons or image in
        // one usually needs the same change in the other.
        override val heading: MDKBottomSheetHeadingConfig = MDKBottomSheetHeadingConfig(
            text = context.getString(ResourceIds.text_not_eligible_0)
        )
        override val buttons: ImmutableList<MDKBottomSheetButtonConfig> = persistentListOf(
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.ok),
                type = ButtonStyle.PRIMARY,
                onClick = onOkClick,
            ),
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.book_a_flight),
                type = ButtonStyle.SECONDARY,
                onClick = onBookFlightClick
            ),
        )
        override val imageCardConfig: MDKBottomSheetImageCardConfig =
            MDKBottomSheetImageCardConfig(imageRes = IdIds.img_economy_x, label = null)
        override val closeButtonConfig: MDKBottomSheetCloseButtonConfig =
            MDKBottomSheetCloseButtonConfig(
                buttonType = ButtonVariant.Inverse
            )
        override val subtitle: BottomSheetPlaceholder? = null
    }

    /**
     * Same shape as OkBookFlightSheet: a spacer body, OK and book-a-flight buttons, the shared
     * image and an inverse close button.
     */
    class OkBookFlightAltSheet(
        context: Context,
        onOkClick: () -> Unit,
        onBookFlightClick: () -> Unit,
    ) : MDKSheetConfig(
        scrollType = ScrollDirection.Vertical,
        bodyContent = {
            Spacer(modifier = Modifier.height(MDKTheme.spacing.contentPadding))
        }
    ){
        // This heading resource is the only difference from OkBookFlightSheet. The string is
        // resolved once at construction with the passed Context.
        override val heading: MDKBottomSheetHeadingConfig = MDKBottomSheetHeadingConfig(
            text = context.getString(ResourceIds.text_not_eligible_1)
        )
        override val buttons: ImmutableList<MDKBottomSheetButtonConfig> = persistentListOf(
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.ok),
                type = ButtonStyle.PRIMARY,
                onClick = onOkClick,
            ),
            MDKBottomSheetButtonConfig(
                text = context.getString(ResourceIds.book_a_flight),
                type = ButtonStyle.SECONDARY,
                onClick = onBookFlightClick
            ),
        )
        override val imageCardConfig: MDKBottomSheetImageCardConfig =
            MDKBottomSheetImageCardConfig(imageRes = IdIds.img_economy_x, label = null)
        override val closeButtonConfig: MDKBottomSheetCloseButtonConfig =
            MDKBottomSheetCloseButtonConfig(
                buttonType = ButtonVariant.Inverse
            )
        override val subtitle: BottomSheetPlaceholder? = null
    }
}
