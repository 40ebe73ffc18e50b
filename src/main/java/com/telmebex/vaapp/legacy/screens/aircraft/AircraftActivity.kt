/*
 * Screen that shows aircraft content built from an integer aircraft id passed in the intent, under
 * a custom toolbar whose back arrow finishes the activity. Dependencies are injected before the
 * base onCreate runs. The content layout must be set before the toolbar is read from the binding.
 */
package com.telmebex.vaapp.legacy.screens.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil

import com.raltevo.android.vhbuildertools.util.AircraftContentFactory
import com.raltevo.android.vhbuildertools.res.Layouts
import com.raltevo.android.vhbuildertools.res.Strings
import com.raltevo.android.vhbuildertools.databinding.ActivityAircraftBinding
import com.raltevo.android.vhbuildertools.databinding.ToolbarCustomViewBinding
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.BaseActivity

class AircraftActivity : BaseActivity() {
    private lateinit var binding: ActivityAircraftBinding
    // Falls back to an empty string when there is no intent
    private val aircraft: Any by lazy { intent?.getIntExtra("aircraft", 0) ?: "" }

    /**
     * Injection comes before super.onCreate, so injected members are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, Layouts.activity_aircraft)
        // getIntExtra returns 0 when the intent has no "aircraft" extra, so the factory is then
        // given 0.
        binding.content = AircraftContentFactory.create(resources, aircraft as Int)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The title and home-up button are hidden so the custom view holds the title text and its
        // own back arrow.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        val customView = ToolbarCustomViewBinding.inflate(LayoutInflater.from(this),null, false)
        customView.titleText.text = getText(Strings.aircraft_title)
        customView.backArrow.setOnClickListener { this.onBackClick(it) }
        // Both MATCH_PARENT sizes let the custom view fill the action bar.
        supportActionBar?.setCustomView(
            customView.root,
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
            )
        )
        window.statusBarColor = brandTheme().statusBarColor()
    }

    private fun onBackClick(ignore: View) = finish()
}
