/*
 * Flight detail screen that copies string extras from its intent into the data binding and opens
 * the aircraft screen when the cabin layout is tapped. onCreate injects dependencies, sets the
 * content layout, colours the status bar, fills the binding, builds a custom toolbar and marks the
 * seat route view as sensitive for Glassbox. The binding must be assigned before populateBinding
 * and setupActionBar, since both read it. The aircraft name and carrier code decide which aircraft
 * id, if any, is passed on.
 */
package com.telmebex.vaapp.legacy.screens.flightdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil

import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.util.ViewVisibility
import com.raltevo.android.vhbuildertools.res.Layouts
import com.raltevo.android.vhbuildertools.res.Strings
import com.raltevo.android.vhbuildertools.databinding.ToolbarCustomViewBinding
import com.raltevo.android.vhbuildertools.databinding.ActivityFlightDetailBinding
import com.raltevo.android.vhbuildertools.aircraft.AircraftType
import com.raltevo.android.vhbuildertools.navigation.ActivityStarter
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.legacy.screens.aircraft.AircraftActivity

class FlightDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityFlightDetailBinding
    /**
     * Each extra is read from the intent on first access. A missing extra becomes an empty string,
     * so the binding never receives null.
     */
    private val recordLocator by lazy { intent.getStringExtra("recordLocator").orEmpty() }
    private val duration by lazy { intent.getStringExtra("duration").orEmpty() }
    private val terminal by lazy { intent.getStringExtra("terminal").orEmpty() }
    private val aircraft by lazy { intent.getStringExtra("aircraft").orEmpty() }
    private val cabinClass by lazy { intent.getStringExtra("cabinClass").orEmpty() }
    private val cabinLayout by lazy { intent.getStringExtra("cabinLayout").orEmpty() }
    private val fareType by lazy { intent.getStringExtra("fareType").orEmpty() }
    /**
     * carrierCode is not put in the binding. It is used only to resolve the aircraft type on a
     * cabin layout click.
     */
    private val carrierCode by lazy { intent.getStringExtra("carrierCode").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent().inject(this)
        super.onCreate(savedInstanceState)
        // The lateinit binding is assigned here, before any method below reads it.
        binding = DataBindingUtil.setContentView(this, Layouts.activity_flight_detail)

        window.statusBarColor = brandTheme().statusBarColor()

        populateBinding()
        setupActionBar()
        Glassbox.setViewAsSensitive(binding.flightRouteSeats.root)
    }

    private fun populateBinding() {
        binding.recordLocator = recordLocator
        binding.duration = duration
        binding.terminal = terminal
        binding.aircraft = aircraft
        binding.cabinClass = cabinClass
        binding.cabinLayout = cabinLayout
        binding.fareType = fareType
        // Setting this activity as listener lets the layout's binding expressions call its public
        // methods, such as onCabinLayoutClick.
        binding.listener = this

        // Both baggage sections are shown on every screen, whatever the extras hold.
        ViewVisibility.setVisible(binding.baggageLayoutIncluded.root, true)
        ViewVisibility.setVisible(binding.baggageLayoutPurchase.root, true)
    }

    private fun onBackClick(ignore: View) = finish()

    fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        val customView = ToolbarCustomViewBinding.inflate(LayoutInflater.from(this),null, false)
        customView.titleText.text = getText(Strings.flight_details_title)
        // The back arrow only finishes this activity.
        customView.backArrow.setOnClickListener { onBackClick(it) }
        supportActionBar?.setCustomView(
            customView.root,
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * The id comes from the aircraft name and carrier code. When aircraftId() is null, the tap
     * does nothing. Otherwise the id is converted with toInt and sent under "aircraft", the key
     * AircraftActivity reads with getIntExtra.
     */
    fun onCabinLayoutClick(view: View) {
        AircraftType.of(aircraft, carrierCode).aircraftId()?.let { aircraftId ->
            ActivityStarter.start(this, AircraftActivity::class.java, arrayOf("aircraft" to aircraftId.toInt()))
        }
    }
}
