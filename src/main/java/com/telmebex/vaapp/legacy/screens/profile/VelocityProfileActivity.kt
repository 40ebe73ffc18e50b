/*
 * Shows a member's profile card. The tier named in the launching intent picks the title, and each
 * Item the view model emits is bound into the layout. The plane view animates once, after a layout
 * pass with a real size. Card fields are flagged sensitive for Glassbox capture, and every resume
 * reports the digital-card screen to Tealium.
 */
package com.telmebex.vaapp.legacy.screens.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.databinding.VelocityProfileActivityBinding
import com.raltevo.android.vhbuildertools.id.Item
import com.raltevo.android.vhbuildertools.id.ProfileCardViewModel
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VelocityProfileActivity : BaseProfileActivity(), GlassboxDisplayable {

    private lateinit var binding: VelocityProfileActivityBinding
    private val viewModel: ProfileCardViewModel by viewModels()

    /**
     * Set only after the animation has started, so later emissions rebind the data without
     * replaying the plane.
     */
    private var planeAnimated = false

    /**
     * Read once from the "tier" extra. A missing extra gives null, while a string that is not a
     * VelocityTier constant name makes valueOf throw.
     */
    val tier: VelocityTier? by lazy { parseTier() }
    private fun parseTier() = intent.getStringExtra("tier")?.let(VelocityTier::valueOf)

    private val tierObserver = Observer<Item> { bindTier(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.velocity_profile_activity)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only VIP gets the VIP title; null or any other tier falls back to the general profile
        // title.
        title = resources.getStringFormatted(if (tier == VelocityTier.VIP) ResourceIds.vipProfileTitle else ResourceIds.velocityProfileTitle)

        // Bound to this activity's lifecycle, so bindTier is called only while the activity is at
        // least started.
        viewModel.items.observe(this, tierObserver)

        Glassbox.setViewAsSensitive(binding.tier)
        Glassbox.setViewAsSensitive(binding.dates)
        Glassbox.setViewAsSensitive(binding.velocityCardMembershipId)
        Glassbox.setViewAsSensitive(binding.velocityCardFullName)
    }

    private fun bindTier(item: Item) {
        binding.setBoardingPass(item)

        if (!planeAnimated) {
            binding.planeView.apply {
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed at once so it handles a single layout pass. If that pass
                        // measures zero size, the flag stays false and the next emitted item tries
                        // again.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)

                        if (measuredWidth > 0 && measuredHeight > 0) {
                            // Account for Google Pay button if it's showing
                            if (binding.googlePay.isVisible) {
                                // Passes the negated button height; for example, a 150 px tall
                                // button gives -150f.
                                binding.planeView.addYOffset(-binding.googlePay.height.toFloat())
                            }
                            binding.planeView.setTier(item.tierType)
                            binding.planeView.animatePlane()
                            planeAnimated = true
                        }
                    }
                })
            }
        }
    }

    /************ Lifecycle **************/

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes this screen, and returning true marks the selection as handled.
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        TealiumTracker.trackState(analyticsManager, TrackingScreen.VELOCITY_DIGITAL_CARD)
    }

    /******* GlassBox **************/
    override fun displayName(): String = "Velocity Profile Screen"
}
