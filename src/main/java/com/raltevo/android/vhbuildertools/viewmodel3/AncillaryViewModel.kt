/*
 * Turns reservation details and ancillary offers into UI state for an inclusion card. The init
 * block builds three InclusionRoundedItem variants from resources. A stream over offersSubject
 * first emits the loading item; for each offer list it then emits the action item if a paid
 * prepaid-bag add-on is present, or the banner item otherwise. The same subject feeds an offer
 * count, while detailsSubject drives an InclusionDao lookup keyed by record locator. The action
 * item is the only one with a listener, and that listener feeds clickEvents.
 */
package com.raltevo.android.vhbuildertools.viewmodel3

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.ancillaryoffer.AncillaryOfferSource
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.dao.InclusionDao
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.flightcard3.InclusionRoundedItem
import io.reactivex.Flowable as h
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.AncillaryOffer
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import com.raltevo.android.vhbuildertools.strings.ColorIds

class AncillaryViewModel(
    private val reservationRepository: ReservationRepository2,
    private val repository: AncillaryOfferSource,
    resources: Resources,
    inclusionDao: InclusionDao
) : ViewModel() {

    private val loadingItem: InclusionRoundedItem
    private val bannerItem: InclusionRoundedItem
    private val actionItem: InclusionRoundedItem

    private val clickEvents: MutableLiveData<Unit>
    private val dismissEvents: MutableLiveData<Unit>
    private val refreshEvents: MutableLiveData<Unit>

    /**
     * BehaviorSubjects replay their latest value, so each stream built in init sees the current
     * details or offers as soon as it subscribes.
     */
    private val detailsSubject: BehaviorSubject<ReservationDetails>
    private val offersSubject: BehaviorSubject<List<AncillaryOffer>>

    private val offerCount: LiveData<Int>

    private val offersFlow: h<List<Inclusion>>

    private val itemState: LiveData<InclusionRoundedItem>

    private fun countOf(list: List<AncillaryOffer>): Int = list.size

    /**
     * The view argument is ignored; each click on the action item sets clickEvents to Unit through
     * the postedValue extension.
     */
    private fun onButtonClicked(viewModel: AncillaryViewModel, view: View) {
        viewModel.clickEvents.postedValue = Unit
    }

    /**
     * Returns true at the first offer that has a positive price, the baggage category label and a
     * commercial name ending in the exact suffix below, spacing included; an empty list yields
     * false.
     */
    private fun hasBaggageAddon(list: List<AncillaryOffer>): Boolean {
        var found = false
        if (list == null || !list.isEmpty()) {
            for (offer in list) {
                val price = offer.totalPrice
                // A missing totalPrice counts as 0.0f and so never matches: a baggage offer priced
                // 25.0f with the right name matches, but the same offer priced 0.0f does not.
                if ((if (price != null) price.value else 0.0f) > 0.0f && offer.type == AncillaryOffer.OfferCategory.BAGGAGE.label && offer.commercialName.endsWith("ADDITIONAL BAG  PREPAID")) {
                    found = true
                    break
                }
            }
        }
        return found
    }

    /**
     * Maps the add-on check to the item to show: true selects actionItem and false selects
     * bannerItem.
     */
    private fun chooseItem(viewModel: AncillaryViewModel, hasAddon: Boolean) =
        if (hasAddon) viewModel.actionItem else viewModel.bannerItem

    init {
        AppLogger.d(
            AncillaryViewModel::class.java.simpleName,
            "===== AncillaryViewModel creation"
        )
        // loadingItem and bannerItem share the icon and colors and differ only in their strings;
        // neither has a listener.
        loadingItem = InclusionRoundedItem(
            title = resources.getStringFormatted(ResourceIds.loadingTitle),
            caption = resources.getStringFormatted(ResourceIds.loadingCaption),
            drawable = resources.requireDrawable(IdIds.bannerIcon),
            borderColor = resources.resolveColor(ColorIds.colorRef09),
            backgroundColor = resources.resolveColor(ColorIds.colorRef62),
            textColor = resources.resolveColor(ColorIds.colorRef10),
            listener = null
        )

        bannerItem = InclusionRoundedItem(
            title = resources.getStringFormatted(ResourceIds.bannerTitle),
            caption = resources.getStringFormatted(ResourceIds.bannerCaption),
            drawable = resources.requireDrawable(IdIds.bannerIcon),
            borderColor = resources.resolveColor(ColorIds.colorRef09),
            backgroundColor = resources.resolveColor(ColorIds.colorRef62),
            textColor = resources.resolveColor(ColorIds.colorRef10),
            listener = null
        )

        // Has an empty caption and its own icon and border and text colors.
        actionItem = InclusionRoundedItem(
            title = resources.getStringFormatted(
                ResourceIds.actionTitle
            ),
            caption = "",
            drawable = resources.requireDrawable(
                IdIds.actionIcon
            ),
            borderColor = resources.resolveColor(
                ColorIds.colorRef11
            ),
            backgroundColor = resources.resolveColor(
                ColorIds.colorRef62
            ),
            textColor = resources.resolveColor(ColorIds.colorRef12),
            listener = { onButtonClicked(this, it) })

        clickEvents = MutableLiveData()
        dismissEvents = MutableLiveData()
        refreshEvents = MutableLiveData()

        detailsSubject = BehaviorSubject.create()
        offersSubject = BehaviorSubject.create()

        // Emits the size of each offer list; a list of three offers gives 3.
        offerCount =
            (
                offersSubject.observableToFlowableBuffered()
                    .map { countOf(it) }
            ).toLiveData()

        // switchMap drops the previous DAO query whenever new details arrive, distinctUntilChanged
        // skips an inclusion list equal to the previous one, and the upstream subscription runs on
        // the io scheduler.
        offersFlow =
            detailsSubject.observableToFlowableBuffered()
                .switchMap { fetchInclusionDetails(inclusionDao, it) }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())

        // startWith reads loadingItem at this point, so loadingItem must be assigned earlier in
        // init; the loading item is emitted first, before any offer list arrives.
        itemState =
            (
                offersSubject.observableToFlowableBuffered()
                    .subscribeOn(Schedulers.computation())
                    .map { hasBaggageAddon(it) }
                    .map { chooseItem(this, it) }
                    .startWith(loadingItem)
            ).toLiveData()
    }

    /**
     * A null reservation makes the query use an empty record locator.
     */
    private fun fetchInclusionDetails(inclusionDao: InclusionDao, details: ReservationDetails) =
        inclusionDao.getInclusions(details.reservation?.recordLocator ?: "")
}
