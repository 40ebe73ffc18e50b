/*
 * Builds the contact list shown for a member and reports which contact was tapped. Each
 * MemberPreferences state from the profile stream flows through buildItems into the items
 * LiveData, which picks VIP or general entries by tier. createItem turns resource ids into a
 * SpannableDoubleItem whose callback calls emitClick. emitClick posts the tapped phone number or
 * email address, paired with its analytics event, into callTrackingData or emailTrackingData.
 * Those two LiveData fields are the state shared between item clicks and whoever observes them.
 */
package com.raltevo.android.vhbuildertools.presentation

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedOrNull
import com.raltevo.android.vhbuildertools.bindings.shortTimeFormatter
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.config.TripTheme
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SpannableDoubleItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import java.time.LocalTime

/**
 * resources resolves every string, dimension, drawable and color id; colourFontConfig supplies the
 * bold span for titles; profileSummary is not kept as a property and is read only to set up items.
 */
class ContactOptionsViewModel(
    private val resources: Resources,
    private val colourFontConfig: TripTheme,
    profileSummary: ProfilePreferences.MemberPreferences
) : ViewModel() {

    /**
     * Holds the latest tapped number with its analytics event; typed as LiveData so outside code
     * can only read it, while buildItems casts it back to MutableLiveData to write. As with any
     * LiveData, a new observer receives the last pair again when it subscribes.
     */
    val callTrackingData: LiveData<Pair<String, AnalyticsEvent>> =
        MutableLiveData<Pair<String, AnalyticsEvent>>()

    /**
     * Same pattern as callTrackingData, but only the VIP email item writes here.
     */
    val emailTrackingData: LiveData<Pair<String, AnalyticsEvent>> =
        MutableLiveData<Pair<String, AnalyticsEvent>>()

    /**
     * Each emitted preferences state is mapped to a fresh list, so the whole list is rebuilt
     * whenever the profile state changes; toLiveData subscribes to the flowable only while the
     * LiveData has active observers.
     */
    val items = (profileSummary.stateSubject
        .observableToFlowableBuffered().map { buildItems(it) }).toLiveData()

    private fun buildItems(it: ProfilePreferences.MemberPreferences): List<ListItem> = buildList {
        // Only tierKindAtEnd equal to VIP selects the four VIP entries; every other tier gets the
        // six general entries.
        if (it.tierKindAtEnd == VelocityTier.VIP) {
            this += SubheaderItem(
                resources, id = "vipCallSubheader",
                titleRes = ResourceIds.vipSubheaderTitle
            )
            // The explicit cast is needed because the field is typed LiveData; the cast also
            // smart-casts this stable val, which is why later uses of callTrackingData in this
            // branch compile without it.
            this += createItem(
                id = "vipCallDomestic",
                titleRes = ResourceIds.domesticCallTitle,
                subtitleRes = ResourceIds.vipDomesticNumber,
                captionRes = ResourceIds.callCaption,
                iconRes = IdIds.phoneIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.callAction,
                onClickObservable = callTrackingData as MutableLiveData<Pair<String, AnalyticsEvent>>,
                onClickValueRes = ResourceIds.vipDomesticNumber,
                analyticsTag = AnalyticsEvent.CONTACT_VIP_GCCLOCAL
            )
            this += createItem(
                id = "vipCallInternational",
                titleRes = ResourceIds.internationalCallTitle,
                subtitleRes = ResourceIds.vipInternationalNumber,
                captionRes = ResourceIds.callCaption,
                iconRes = IdIds.phoneIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.callAction,
                onClickObservable = callTrackingData,
                onClickValueRes = ResourceIds.vipInternationalNumber,
                analyticsTag = AnalyticsEvent.CONTACT_VIP_GCCOVERSEAS
            )
            // Passes no subtitle or caption; the value emitted on tap is vipEmailAddress, and the
            // title resource doubles as the action label.
            this += createItem(
                id = "vipEmail",
                titleRes = ResourceIds.vipEmailTitle,
                iconRes = IdIds.emailIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.vipEmailTitle,
                onClickObservable = emailTrackingData as MutableLiveData<Pair<String, AnalyticsEvent>>,
                onClickValueRes = ResourceIds.vipEmailAddress,
                analyticsTag = AnalyticsEvent.CONTACT_VIP_EMAIL
            )
        } else {
            this += SubheaderItem(
                resources, id = "generalSubheader",
                titleRes = ResourceIds.generalSubheaderTitle
            )
            // The cast is repeated because the smart cast from the VIP branch does not carry into
            // the else branch.
            this += createItem(
                id = "generalCallDomestic",
                titleRes = ResourceIds.domesticCallTitle,
                subtitleRes = ResourceIds.generalDomesticNumber,
                captionRes = ResourceIds.callCaption,
                iconRes = IdIds.phoneIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.callAction,
                onClickObservable = callTrackingData as MutableLiveData<Pair<String, AnalyticsEvent>>,
                onClickValueRes = ResourceIds.generalDomesticNumber,
                analyticsTag = AnalyticsEvent.CONTACT_GCCLOCAL
            )
            this += createItem(
                id = "generalCallInternational",
                titleRes = ResourceIds.internationalCallTitle,
                subtitleRes = ResourceIds.generalInternationalNumber,
                captionRes = ResourceIds.callCaption,
                iconRes = IdIds.phoneIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.callAction,
                onClickObservable = callTrackingData,
                onClickValueRes = ResourceIds.generalInternationalNumber,
                analyticsTag = AnalyticsEvent.CONTACT_GCCOVERSEAS
            )
            // A second subheader separates the two general numbers from the membership and
            // redemption lines.
            this += SubheaderItem(
                resources, id = "membershipSubheader",
                titleRes = ResourceIds.membershipSubheaderTitle
            )
            // The caption is passed as ready text rather than a resource id, built from the
            // opening and closing times; formatTime throws if either time resource does not parse.
            this += createItem(
                id = "membershipCall",
                titleRes = ResourceIds.membershipCallTitle,
                subtitleRes = ResourceIds.membershipNumber,
                caption = resources.getStringFormatted(
                    ResourceIds.membershipHoursCaption,
                    formatTime(ResourceIds.membershipHoursStart),
                    formatTime(ResourceIds.membershipHoursEnd)
                ),
                iconRes = IdIds.phoneIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.callAction,
                onClickObservable = callTrackingData,
                onClickValueRes = ResourceIds.membershipNumber,
                analyticsTag = AnalyticsEvent.CONTACT_MCC
            )
            this += createItem(
                id = "redemptionCall",
                titleRes = ResourceIds.redemptionCallTitle,
                subtitleRes = ResourceIds.redemptionNumber,
                caption = resources.getStringFormatted(
                    ResourceIds.redemptionHoursCaption,
                    formatTime(ResourceIds.redemptionHoursStart),
                    formatTime(ResourceIds.redemptionHoursEnd)
                ),
                iconRes = IdIds.phoneIcon,
                tintRes = ColorIds.colorRef50,
                actionRes = ResourceIds.callAction,
                onClickObservable = callTrackingData,
                onClickValueRes = ResourceIds.redemptionNumber,
                analyticsTag = AnalyticsEvent.CONTACT_REDEMPTION
            )
        }
    }

    /**
     * Text inputs come in pairs of resource id or ready string, and a given string wins over its
     * resource. onClickObservable, onClickValueRes and analyticsTag are not used while building;
     * the click callback captures them and they are resolved only when the item is tapped.
     */
    private fun createItem(
        id: String,
        @StringRes titleRes: Int? = null,
        title: String? = null,
        @StringRes subtitleRes: Int? = null,
        subtitle: String? = null,
        @StringRes captionRes: Int? = null,
        caption: String? = null,
        @DrawableRes iconRes: Int,
        @ColorRes tintRes: Int,
        @StringRes actionRes: Int,
        onClickObservable: MutableLiveData<Pair<String, AnalyticsEvent>>,
        @StringRes onClickValueRes: Int,
        analyticsTag: AnalyticsEvent
    ): SpannableDoubleItem {
        // Order is explicit title, then the resource, then an empty string, so the spannable below
        // is never built from null.
        val titleText = title ?: resources.getStringFormattedOrNull(titleRes) ?: ""
        val titleString = SpannableString(titleText).apply {
            // Both spans cover the whole title, from 0 to its length, and EXCLUSIVE_EXCLUSIVE
            // keeps them from spreading to text inserted at either edge.
            val offs = titleText.length
            setSpan(colourFontConfig.boldFont, 0, offs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // With a null family, style 0 and null colors, only the text size of this span takes
            // effect; weight comes from the bold span above.
            setSpan(
                TextAppearanceSpan(
                    null, 0, resources.getDimensionPixelSize(DimenIds.titleTextSize),
                    null, null
                ),
                0, offs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // isCopyable lets the number or address in the subtitle be selected; the action itself is
        // handled by the callback set below.
        return SpannableDoubleItem(
            _id = id,
            title = titleString,
            subtitle = subtitle ?: resources.getStringFormattedOrNull(subtitleRes) ?: "",
            icon = resources.requireDrawable(iconRes),
            tint = resources.resolveColor(tintRes),
            action = resources.getStringFormatted(actionRes),
            isCopyable = true
        ).also {
            // The callback is attached after construction and keeps references to the target
            // LiveData, the value resource and the tag.
            it.callback = {
                emitClick(onClickObservable, onClickValueRes, analyticsTag)
            }
        }
    }

    private fun emitClick(
        data: MutableLiveData<Pair<String, AnalyticsEvent>>,
        @StringRes valueRes: Int, analyticsTag: AnalyticsEvent
    ) {
        // Resolves the value resource at tap time and posts it through setValue, which LiveData
        // allows only on the main thread; tapping the same item twice sets an equal pair again,
        // and observers are still notified.
        data.value = resources.getStringFormatted(valueRes) to analyticsTag
    }

    /**
     * Expects ISO local time text such as 09:00 or 09:00:30; LocalTime.parse throws
     * DateTimeParseException on anything else, from inside buildItems. The parsed time is then
     * rendered with shortTimeFormatter.
     */
    private fun formatTime(@StringRes timeRes: Int) = LocalTime.parse(
        resources.getStringFormatted(timeRes)
    ).format(shortTimeFormatter)

}
