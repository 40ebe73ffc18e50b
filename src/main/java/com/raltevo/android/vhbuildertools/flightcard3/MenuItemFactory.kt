/*
 * Builds the rows of a flight card's inclusions list from Android resources. Each builder reads
 * strings, drawables and colors from the given Resources and packs them into an
 * InclusionRoundedItem, choosing a default, selected or inactive color set from its flags.
 * Clickable variants forward the caller's View.OnClickListener, and some pass null instead so the
 * row does nothing when tapped. groupPassengerItems groups special service requests by code,
 * gathers the passengers for each code, and turns every recognised code into an
 * InclusionSSRItemData. The functions share no state and read resources on every call, so they can
 * be called in any order.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest.SpecialServiceCode
import com.raltevo.android.vhbuildertools.strings.ColorIds

/**
 * Builds a row that cannot be clicked, using the default title and caption, the shared item
 * background, and the default stroke and tint. No listener argument is passed here, unlike
 * clickableItem.
 */
fun defaultItem(resources: Resources): InclusionRoundedItem {
    val title = resources.getStringFormatted(ResourceIds.defaultTitle)
    val caption = resources.getStringFormatted(ResourceIds.defaultCaption)
    val icon = resources.requireDrawable(IdIds.defaultItemIcon)
    val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
    val iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
    val iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
    // The icon stroke becomes borderColor and the icon tint becomes textColor. Every builder in
    // this file maps its colors the same way.
    return InclusionRoundedItem(
        title,
        caption,
        drawable = icon,
        borderColor = iconStroke,
        backgroundColor = backgroundColor,
        textColor = iconColorTint,
    )
}

/**
 * Has the same color set as defaultItem but its own title and icon, plus the action caption that
 * landedItem and plainItem also use. The listener is forwarded as given, including null.
 */
fun clickableItem(
    resources: Resources,
    listener: View.OnClickListener?
): InclusionRoundedItem {
    val title = resources.getStringFormatted(ResourceIds.clickableTitle)
    val caption = resources.getStringFormatted(ResourceIds.actionCaption)
    val icon = resources.requireDrawable(IdIds.clickableItemIcon)
    val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
    val iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
    val iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
    return InclusionRoundedItem(
        title,
        caption,
        drawable = icon,
        borderColor = iconStroke,
        backgroundColor = backgroundColor,
        textColor = iconColorTint,
        listener = listener,
    )
}

/**
 * Has the same shape and colors as defaultItem, with the secondary title, caption and icon, and no
 * listener.
 */
fun secondaryItem(resources: Resources): InclusionRoundedItem {
    val title = resources.getStringFormatted(ResourceIds.secondaryTitle)
    val caption = resources.getStringFormatted(ResourceIds.secondaryCaption)
    val icon = resources.requireDrawable(IdIds.secondaryItemIcon)
    val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
    val iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
    val iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
    return InclusionRoundedItem(
        title,
        caption,
        drawable = icon,
        borderColor = iconStroke,
        backgroundColor = backgroundColor,
        textColor = iconColorTint,
    )
}

fun conditionalItem(
    shouldShowMenuItem: Boolean?,
    resources: Resources,
    listener: View.OnClickListener?
): InclusionRoundedItem? {
    // Only an exact true shows the row. Both false and null return null, so callers must drop null
    // results. Resources are resolved only when the row is built.
    return if (shouldShowMenuItem == true) {
        val title = resources.getStringFormatted(ResourceIds.conditionalTitle)
        val caption = resources.getStringFormatted(ResourceIds.conditionalCaption)
        val icon = resources.requireDrawable(IdIds.conditionalItemIcon)
        val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
        val iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
        val iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
        InclusionRoundedItem(
            title,
            caption,
            drawable = icon,
            borderColor = iconStroke,
            backgroundColor = backgroundColor,
            textColor = iconColorTint,
            listener = listener,
        )
    } else {
        null
    }
}

/**
 * Builds the landed row. Before landing it uses inactive colors and cannot be clicked. After
 * landing it switches to the default colors, the landed icon and the landed description, and
 * forwards the listener.
 */
fun landedItem(
    resources: Resources,
    hasLanded: Boolean,
    listener: View.OnClickListener?
): InclusionRoundedItem {
    // These inactive values are used only by the not-landed branch, because the landed branch
    // resolves its own icon and colors.
    val icon = resources.requireDrawable(IdIds.landedItemIcon)
    val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
    val iconStroke = resources.resolveColor(ColorIds.inactiveIconStroke)
    val iconColorTint = resources.resolveColor(ColorIds.inactiveIconTint)
    // This is the description for the not-landed state. The landed branch declares a local with
    // the same name, which hides this one there.
    val baggageDescription = resources.getStringFormatted(ResourceIds.notLandedDescription)
    val title = resources.getStringFormatted(ResourceIds.landedItemTitle)
    val caption = resources.getStringFormatted(ResourceIds.actionCaption)
    // For example, hasLanded = true gives the landed icon, the default stroke and tint, and the
    // caller's listener. hasLanded = false gives the base icon, the inactive stroke and tint, and
    // no listener.
    return if (hasLanded) {
        val baggageDescription =
            resources.getStringFormatted(ResourceIds.landedDescription)
        val hasLandedIcon = resources.requireDrawable(IdIds.landedItemHasLandedIcon)
        val hasLandedIconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
        val hasLandedIconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
        // Arguments here are positional. The description goes third, after caption and before
        // drawable, so their order must match the constructor's parameter order.
        InclusionRoundedItem(
            title,
            caption,
            baggageDescription,
            hasLandedIcon,
            hasLandedIconStroke,
            backgroundColor,
            hasLandedIconColorTint,
            listener = listener,
        )
    } else {
        // The listener is always null here, so the row cannot be clicked before landing whatever
        // listener the caller passed in.
        InclusionRoundedItem(
            title,
            caption,
            baggageDescription,
            icon,
            iconStroke,
            backgroundColor,
            iconColorTint,
            listener = null,
        )
    }
}


/**
 * Builds the seat row from the flight's inclusions. Its look is set by whether the flight is in
 * the past, how many inclusions are flagged for seat selection, and whether every passenger has a
 * seat. The caption is taken from the caller, and the title comes from resources.
 */
fun List<Inclusion>.seatInclusionItem(
    resources: Resources,
    passengerCount: Int,
    past: Boolean,
    listener: View.OnClickListener?,
    seatCaption: String,
): InclusionRoundedItem {
    // Counts inclusions whose seatSelection is exactly true, so null counts as not flagged. Zero
    // here means no seat selection is offered.
    val selectedSeat = this.count { it.seatSelection == true }
    var icon = resources.requireDrawable(IdIds.seatInclusionIcon)
    var backgroundColor = resources.resolveColor(ColorIds.itemBackground)
    var iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
    var iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)

    // Debug logging only. The tag is the simple name of List, not this function's name.
    AppLogger.d(List::class.java.simpleName, "===== toSeatInclusionRoundedItem 1: $selectedSeat $passengerCount")

    // Counts inclusions that have a seat assigned. A null, empty or whitespace-only seat is not
    // counted.
    val selectedSeats = this.count {
        !it.seat.isNullOrBlank()
    }
    AppLogger.d(List::class.java.simpleName, "===== toSeatInclusionRoundedItem 2: $selectedSeats $passengerCount")

    // The branches are checked in order: a past flight first, then nothing flagged, then every
    // passenger seated. If none match, the row keeps the default look set above.
    if (past) {
        icon = resources.requireDrawable(IdIds.seatInclusionPastIcon)
        iconStroke = resources.resolveColor(ColorIds.inactiveIconStroke)
        iconColorTint = resources.resolveColor(ColorIds.inactiveIconTint)
    } else {
        // For example, with passengerCount = 3 and two inclusions flagged: if 3 have seats the row
        // gets the selected look. If only 2 have seats it keeps the default look. If none were
        // flagged it shows the inactive past icon, just as a past flight does.
        if (selectedSeat == 0) {
            icon = resources.requireDrawable(IdIds.seatInclusionPastIcon)
            iconStroke = resources.resolveColor(ColorIds.inactiveIconStroke)
            iconColorTint = resources.resolveColor(ColorIds.inactiveIconTint)
        } else if (selectedSeats == passengerCount) {
            icon = resources.requireDrawable(IdIds.seatInclusionIcon)
            iconStroke = resources.resolveColor(ColorIds.selectedIconStroke)
            backgroundColor = resources.resolveColor(ColorIds.selectedBackground)
            iconColorTint = resources.resolveColor(ColorIds.selectedIconTint)
        }
    }

    // The listener is forwarded in every case, including past and inactive rows.
    return InclusionRoundedItem(
        title = resources.getStringFormatted(ResourceIds.seatTitle),
        caption = seatCaption,
        drawable = icon,
        borderColor = iconStroke,
        backgroundColor = backgroundColor,
        textColor = iconColorTint,
        listener = listener,
    )
}

/**
 * Builds a plain clickable row with the default colors and the shared action caption. The listener
 * is forwarded unchanged.
 */
fun plainItem(
    resources: Resources,
    listener: View.OnClickListener?
): InclusionRoundedItem {
    val title = resources.getStringFormatted(ResourceIds.plainTitle)
    val caption = resources.getStringFormatted(ResourceIds.actionCaption)
    val icon = resources.requireDrawable(IdIds.plainItemIcon)
    val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
    val iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
    val iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
    return InclusionRoundedItem(
        title,
        caption,
        drawable = icon,
        borderColor = iconStroke,
        backgroundColor = backgroundColor,
        textColor = iconColorTint,
        listener = listener,
    )
}


/**
 * Both branches use the same title and caption resources. They differ in icon, colors and whether
 * the row can be clicked.
 */
fun classItem(
    isBusiness: Boolean,
    resources: Resources,
    listener: View.OnClickListener?
): InclusionRoundedItem {
    //Business class item
    if (isBusiness) {
        val title = resources.getStringFormatted(ResourceIds.classTitle)
        val caption = resources.getStringFormatted(ResourceIds.classCaption)
        val icon = resources.requireDrawable(IdIds.businessClassIcon)
        // The business row's background is resolved from the inactive stroke color, the same color
        // as its border, so the fill matches the outline.
        val backgroundColor = resources.resolveColor(ColorIds.inactiveIconStroke)
        val iconStroke = resources.resolveColor(ColorIds.inactiveIconStroke)
        val iconColorTint = resources.resolveColor(ColorIds.inactiveIconTint)
        // Business rows always pass a null listener, so a listener passed in for business is
        // ignored.
        return InclusionRoundedItem(
            title,
            caption,
            drawable = icon,
            borderColor = iconStroke,
            backgroundColor = backgroundColor,
            textColor = iconColorTint,
            listener = null
        )
    } else {
        //Economy class item
        val title = resources.getStringFormatted(ResourceIds.classTitle)
        val caption = resources.getStringFormatted(ResourceIds.classCaption)
        val icon = resources.requireDrawable(IdIds.economyClassIcon)
        val backgroundColor = resources.resolveColor(ColorIds.itemBackground)
        val iconStroke = resources.resolveColor(ColorIds.defaultIconStroke)
        val iconColorTint = resources.resolveColor(ColorIds.defaultIconTint)
        // Economy rows use the default color set and forward the caller's listener.
        return InclusionRoundedItem(
            title,
            caption,
            drawable = icon,
            borderColor = iconStroke,
            backgroundColor = backgroundColor,
            textColor = iconColorTint,
            listener = listener
        )
    }
}


/**
 * Groups the requests by their code string, building an ordered list of distinct passengers for
 * each code. It then maps each recognised code to an icon, title, caption, link and modal
 * subheading. Unknown codes produce no item, and the result has at most one item per distinct
 * code.
 */
fun List<SpecialServiceRequest>.groupPassengerItems(
    resources: Resources,
    passengers: MutableList<Passenger>
): List<InclusionSSRItemData> {
    val inclusionSSRItemDataList = mutableListOf<InclusionSSRItemData>()
    // icon, title, caption and linkUrl live outside the loop and keep their values from one code
    // to the next. Every recognised branch below sets all four, so an added item never inherits
    // another code's values. A new branch must also set all four.
    var icon: Drawable? = resources.requireDrawable(IdIds.defaultIcon)
    var title = ""
    var caption = ""
    var linkUrl: Uri? = null
    // mutableMapOf keeps keys in insertion order, so the output follows the order in which each
    // code first appears in the receiver list.
    val specialRequests = mutableMapOf<String, ArrayList<Passenger>>()
    forEach {
        // first throws NoSuchElementException when no passenger has the request's passengerId,
        // which makes the whole call fail.
        val passenger = passengers.first { p ->
            p.id == it.passengerId
        }
        // A new list is built each time: it copies any passengers already stored for the code,
        // appends the new one if needed, and then replaces the map entry.
        val passengerList = ArrayList<Passenger>()
        if (specialRequests.containsKey(it.code)) {
            specialRequests[it.code]?.let { list ->
                passengerList.addAll(list)
                // contains uses equals, so repeated requests for the same passenger and code are
                // stored once. For example, WCHR/p1, WCHR/p2, WCHR/p1, BIKE/p2 gives WCHR to [p1,
                // p2] and BIKE to [p2].
                if (!list.contains(passenger)) {
                    passengerList.add(
                        passenger
                    )
                }
            }
        } else {
            passengerList.add(
                passenger
            )
        }
        specialRequests[it.code] = passengerList
    }
    val iterator = specialRequests.iterator()
    while (iterator.hasNext()) {
        val pair = iterator.next()
        // Every code starts with the default subheading. UMNR and YPTA replace it with the minors
        // subheading, and a few codes replace it with an empty string.
        var description: String? = resources.getString(ResourceIds.defaultSubHeading)
        var shouldAdd = true
        // This flag is reset for every entry and set only after the when, from whatever linkUrl
        // holds at that point.
        var hasLinkUrl = false
        // Keys are matched against each code's value string. The comparison is exact, so a key
        // with different case or spacing falls into the else branch.
        when (pair.key) {
            SpecialServiceCode.CHLD.value -> {
                icon = resources.requireDrawable(IdIds.chldIcon)
                title = resources.getString(ResourceIds.chldTitle)
                caption = resources.getString(ResourceIds.chldCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.chldUri))
            }

            SpecialServiceCode.BSCT.value -> {
                icon = resources.requireDrawable(IdIds.bsctIcon)
                title = resources.getString(ResourceIds.bsctTitle)
                caption = resources.getString(ResourceIds.bsctCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.bsctUri))
            }

            SpecialServiceCode.CBBG.value -> {
                icon = resources.requireDrawable(IdIds.cbbgIcon)
                title = resources.getString(ResourceIds.cbbgTitle)
                caption = resources.getString(ResourceIds.cbbgCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.cbbgUri))
            }

            SpecialServiceCode.BLND.value -> {
                icon = resources.requireDrawable(IdIds.blndIcon)
                title = resources.getString(ResourceIds.blndTitle)
                caption = resources.getString(ResourceIds.blndCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.blndUri))
            }

            SpecialServiceCode.DEAF.value -> {
                icon = resources.requireDrawable(IdIds.deafIcon)
                title = resources.getString(ResourceIds.deafTitle)
                caption = resources.getString(ResourceIds.deafCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.deafUri))
            }

            SpecialServiceCode.AVIH.value -> {
                icon = resources.requireDrawable(IdIds.avihIcon)
                title = resources.getString(ResourceIds.avihTitle)
                caption = resources.getString(ResourceIds.avihCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.avihUri))
            }

            SpecialServiceCode.BIKE.value -> {
                icon = resources.requireDrawable(IdIds.bikeIcon)
                title = resources.getString(ResourceIds.bikeTitle)
                caption = resources.getString(ResourceIds.bikeCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.bikeUri))
            }

            SpecialServiceCode.MAAS.value -> {
                icon = resources.requireDrawable(IdIds.maasIcon)
                title = resources.getString(ResourceIds.maasTitle)
                caption = resources.getString(ResourceIds.maasCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.maasUri))
            }

            // UMNR and YPTA reuse the child icon and carry the minors subheading into the modal.
            SpecialServiceCode.UMNR.value -> {
                icon = resources.requireDrawable(IdIds.chldIcon)
                title = resources.getString(ResourceIds.umnrTitle)
                description = resources.getString(ResourceIds.minorsSubHeading)
                caption = resources.getString(ResourceIds.umnrCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.umnrUri))
            }

            SpecialServiceCode.YPTA.value -> {
                icon = resources.requireDrawable(IdIds.chldIcon)
                title = resources.getString(ResourceIds.yptaTitle)
                description = resources.getString(ResourceIds.minorsSubHeading)
                caption = resources.getString(ResourceIds.yptaCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.yptaUri))
            }

            SpecialServiceCode.CPAP.value -> {
                icon = resources.requireDrawable(IdIds.cpapIcon)
                title = resources.getString(ResourceIds.cpapTitle)
                caption = resources.getString(ResourceIds.cpapCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.cpapUri))
            }

            SpecialServiceCode.PPOC.value -> {
                icon = resources.requireDrawable(IdIds.cpapIcon)
                title = resources.getString(ResourceIds.ppocTitle)
                // PPOC, WEAP, MEQT, EXST and SVAN set an empty description instead of the default
                // subheading.
                description = ""
                caption = resources.getString(ResourceIds.ppocCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.ppocUri))
            }

            SpecialServiceCode.MEDA.value -> {
                icon = resources.requireDrawable(IdIds.medaIcon)
                title = resources.getString(ResourceIds.medaTitle)
                caption = resources.getString(ResourceIds.medaCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.medaUri))
            }

            SpecialServiceCode.WCHC.value -> {
                icon = resources.requireDrawable(IdIds.wchrIcon)
                title = resources.getString(ResourceIds.wchcTitle)
                caption = resources.getString(ResourceIds.wchcCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.wchcUri))
            }

            // These five codes render alike, but each stays its own map key. If both WCHR and WCHS
            // are present, the result has two rows that look the same, each with its own passenger
            // list.
            SpecialServiceCode.WCHR.value,
            SpecialServiceCode.WCHS.value,
            SpecialServiceCode.WCLB.value,
            SpecialServiceCode.WCBD.value,
            SpecialServiceCode.WCMP.value -> {
                icon = resources.requireDrawable(IdIds.wchrIcon)
                title = resources.getString(ResourceIds.wchrTitle)
                caption = resources.getString(ResourceIds.wchrCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.wchrUri))
            }

            SpecialServiceCode.WEAP.value -> {
                icon = resources.requireDrawable(IdIds.weapIcon)
                title = resources.getString(ResourceIds.weapTitle)
                description = ""
                caption = resources.getString(ResourceIds.weapCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.weapUri))
            }

            SpecialServiceCode.DGIC.value -> {
                icon = resources.requireDrawable(IdIds.weapIcon)
                title = resources.getString(ResourceIds.dgicTitle)
                caption = resources.getString(ResourceIds.dgicCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.dgicUri))
            }

            SpecialServiceCode.MEQT.value -> {
                icon = resources.requireDrawable(IdIds.meqtIcon)
                title = resources.getString(ResourceIds.meqtTitle)
                description = ""
                caption = resources.getString(ResourceIds.meqtCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.meqtUri))
            }

            SpecialServiceCode.EXST.value -> {
                icon = resources.requireDrawable(IdIds.defaultIcon)
                title = resources.getString(ResourceIds.exstTitle)
                description = ""
                caption = resources.getString(ResourceIds.exstCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.exstUri))
            }

            SpecialServiceCode.SPEQ.value -> {
                icon = resources.requireDrawable(IdIds.speqIcon)
                title = resources.getString(ResourceIds.speqTitle)
                caption = resources.getString(ResourceIds.speqCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.speqUri))
            }

            SpecialServiceCode.SVAN.value -> {
                icon = resources.requireDrawable(IdIds.avihIcon)
                title = resources.getString(ResourceIds.svanTitle)
                caption = resources.getString(ResourceIds.svanCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.svanUri))
                description = ""
            }

            SpecialServiceCode.TRSO.value -> {
                icon = resources.requireDrawable(IdIds.crstIcon)
                title = resources.getString(ResourceIds.trsoTitle)
                caption = resources.getString(ResourceIds.trsoCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.trsoUri))
            }

            SpecialServiceCode.CRST.value -> {
                icon = resources.requireDrawable(IdIds.crstIcon)
                title = resources.getString(ResourceIds.crstTitle)
                caption = resources.getString(ResourceIds.crstCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.crstUri))
            }

            SpecialServiceCode.FRAG.value -> {
                icon = resources.requireDrawable(IdIds.fragIcon)
                title = resources.getString(ResourceIds.fragTitle)
                caption = resources.getString(ResourceIds.fragCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.fragUri))
            }

            SpecialServiceCode.INFT.value -> {
                icon = resources.requireDrawable(IdIds.inftIcon)
                title = resources.getString(ResourceIds.inftTitle)
                caption = resources.getString(ResourceIds.inftCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.inftUri))
            }

            SpecialServiceCode.DPNA.value -> {
                icon = resources.requireDrawable(IdIds.dpnaIcon)
                title = resources.getString(ResourceIds.dpnaTitle)
                caption = resources.getString(ResourceIds.dpnaCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.dpnaUri))
            }

            SpecialServiceCode.LOVE.value -> {
                icon = resources.requireDrawable(IdIds.loveIcon)
                title = resources.getString(ResourceIds.loveTitle)
                caption = resources.getString(ResourceIds.loveCaption)
                linkUrl = Uri.parse(resources.getString(ResourceIds.loveUri))
            }

            SpecialServiceCode.LANG.value -> {
                icon = resources.requireDrawable(IdIds.langIcon)
                title = resources.getString(ResourceIds.langTitle)
                caption = resources.getString(ResourceIds.langCaption)
                // LANG sets no link, so its item is always built with enabled false.
                linkUrl = null
            }

            else -> {
                // Codes without a known mapping are not shown.
                shouldAdd = false
            }
        }
        // enabled becomes true only when a link was set and it is not Uri.EMPTY. A null link
        // leaves it false.
        linkUrl?.let { hasLinkUrl = it != Uri.EMPTY }
        if (shouldAdd) {
            // The caption fills both subTitle and content. guestList is the distinct passengers
            // collected for this code.
            inclusionSSRItemDataList.add(
                InclusionSSRItemData(
                    title = title,
                    subTitle = caption,
                    modalSubHeading = description,
                    content = caption,
                    uri = linkUrl,
                    ssrImage = icon,
                    guestList = pair.value,
                    enabled = hasLinkUrl
                )
            )
        }
        // Removing through the iterator is how a map entry can be dropped during iteration without
        // a ConcurrentModificationException. The map is local, so this only empties it as the loop
        // runs.
        iterator.remove()
    }
    // The list is empty when the receiver is empty or every code was unrecognised.
    return inclusionSSRItemDataList
}
