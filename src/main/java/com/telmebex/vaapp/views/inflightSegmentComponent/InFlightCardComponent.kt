/*
 * Material card for an in-flight segment; its content layout is inflated into it when it is
 * constructed. setInFlightSegment runs a fixed sequence: resetViews, then onSegmentUpdated, then
 * refreshLayout, which binds header, segment details, body, footer and status in that order.
 * setInFlightSegmentDelegate gives each of six buttons its own listener object, built from this
 * card and the delegate. The companion exposes @JvmStatic click entry points that pass the card,
 * delegate and clicked view on to private handlers; two of these handlers call the delegate
 * directly.
 */
package com.telmebex.vaapp.views.inflightSegmentComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.databinding2.InFlightCardContentBinding
import com.raltevo.android.vhbuildertools.inflightcard.BaggageClickListener
import com.raltevo.android.vhbuildertools.inflightcard.CheckInClickListener
import com.raltevo.android.vhbuildertools.inflightcard.FlightInfoClickListener
import com.raltevo.android.vhbuildertools.inflightcard.GateClickListener
import com.raltevo.android.vhbuildertools.inflightcard.InFlightSegmentDelegate
import com.raltevo.android.vhbuildertools.inflightcard.MealClickListener
import com.raltevo.android.vhbuildertools.inflightcard.SeatClickListener
import com.raltevo.android.vhbuildertools.inflightsegment.InFlightSegment
import com.google.android.material.card.MaterialCardView

/**
 * Custom view for displaying flight card component of In Flight screen.
 */
class InFlightCardComponent(context: Context?, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    /**
     * The testing annotation is the only reason this is public; outside tests, treat it as private
     * to this card.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val binding: InFlightCardContentBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this card makes the layout its child, and binding must be set here before
        // any setter or delegate wiring touches its buttons.
        binding = InFlightCardContentBinding.inflate(inflater, this, true)
    }

    private fun bindStatus() {}
    private fun bindHeader() {}
    private fun resetViews() {}
    private fun bindBody() {}
    private fun bindFooter() {}

    /**
     * Each call runs resetViews, onSegmentUpdated and refreshLayout in that order, so a repeated
     * call repeats the whole sequence.
     */
    fun setInFlightSegment(segment: InFlightSegment) {
        resetViews()
        onSegmentUpdated()
        refreshLayout()
    }

    private fun refreshLayout() {
        bindHeader()
        bindSegmentDetails()
        bindBody()
        bindFooter()
        bindStatus()
    }

    /**
     * Because this is public, it can also be called on its own, outside the setInFlightSegment
     * sequence.
     */
    fun onSegmentUpdated() {
    }
    private fun bindSegmentDetails() {
    }

    /**
     * Calling this again replaces each button's listener, since setOnClickListener keeps only one
     * listener per view.
     */
    fun setInFlightSegmentDelegate(delegate: InFlightSegmentDelegate) {
        binding.flightInfoButton.setOnClickListener(FlightInfoClickListener(this, delegate))

        binding.baggageButton.setOnClickListener(BaggageClickListener(this, delegate))

        binding.seatButton.setOnClickListener(SeatClickListener(this, delegate))

        // These two listener constructors take the delegate first and the card second, unlike the
        // other four, so keep that order when editing.
        binding.mealButton.setOnClickListener(MealClickListener(delegate, this))
        binding.checkInButton.setOnClickListener(CheckInClickListener(delegate, this))
        binding.gateButton.setOnClickListener(GateClickListener(this, delegate))
    }

    companion object {

        @JvmStatic
        fun onFlightInfoClick(delegate: InFlightSegmentDelegate, component: InFlightCardComponent, v: View) {
            notifyFlightInfoSelected(delegate, component, v)
        }

        /**
         * Parameter order differs between entry points: flight info and seat take the delegate
         * first, and the rest take the card first.
         */
        @JvmStatic
        fun onBaggageClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {
            handleBaggageClick(component, delegate, v)
        }

        @JvmStatic
        fun onCheckInClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {
            handleCheckInClick(component, delegate, v)
        }

        @JvmStatic
        fun onGateClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {
            handleGateClick(component, delegate, v)
        }

        @JvmStatic
        fun onSeatClick(delegate: InFlightSegmentDelegate, component: InFlightCardComponent, v: View) {
            notifySeatSelected(delegate, component, v)
        }
        @JvmStatic
        fun onMealClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {
            handleMealClick(component, delegate, v)
        }

        private fun handleBaggageClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {
        }

        private fun handleCheckInClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {
        }

        private fun handleGateClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {

        }

        private fun handleMealClick(component: InFlightCardComponent, delegate: InFlightSegmentDelegate, v: View) {

        }

        private fun notifyFlightInfoSelected(delegate: InFlightSegmentDelegate, component: InFlightCardComponent, v: View) {
            val unitNull: Unit? = null
            delegate.onFlightInfoSelected(unitNull.toString())
        }

        private fun notifySeatSelected(delegate: InFlightSegmentDelegate, component: InFlightCardComponent, v: View) {
            val unitNull: Unit? = null
            delegate.onSeatSelected(unitNull.toString())
        }
    }
}
