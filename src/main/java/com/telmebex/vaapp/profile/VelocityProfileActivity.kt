/*
 * Shows a profile screen whose title depends on a tier passed in the launching intent, and binds
 * the view model's profile to a data-bound layout. Dependencies come from the application
 * component before anything else runs. Each profile emission is bound to the layout. Until the
 * plane has animated, the observer waits for a layout pass on the plane view, then shifts it by
 * the google_pay button's height if that button is visible, sets the tier and starts the
 * animation.
 */
package com.telmebex.vaapp.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import javax.inject.Inject
import o.AnalyticsManager
import o.CardViewModel
import o.Tier
import o.VelocityProfile
import o.VelocityProfileBinding
import o.getFormattedString
import o.toSpanned

class VelocityProfileActivity : AppCompatActivity() {

    private lateinit var viewModel: CardViewModel
    private lateinit var binding: VelocityProfileBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    // Set once the plane animation has been started, so it only runs one time
    private var animated = false
    /**
     * Null when the "tier" extra is absent; a string matching no Tier constant makes valueOf throw
     * on first access, which happens in onCreate.
     */
    private val tier: Tier? by lazy { intent.getStringExtra("tier")?.let { Tier.valueOf(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).component
            .inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.velocity_profile_activity)
        viewModel = ViewModelProvider(this, factory)[CardViewModel::class.java]

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only Tier.VIP selects plane_jet; a null or any other tier selects velocity_planes.
        val titleResource = when(tier) {
            Tier.VIP -> R.string.plane_jet
            else -> R.string.velocity_planes
        }
        title = resources.getFormattedString(titleResource).toSpanned()

        // Bound to this activity's lifecycle, so updates arrive only while it is started.
        viewModel.profile.observe(this, profileObserver)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation.
        analyticsManager.logScreen(R.string.observed_velocity_planes_screen)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Initialised at construction, before onCreate, and holds the activity so the nested classes
     * can reach its views and the animated flag.
     */
    private val profileObserver = ProfileObserver(this)
    private class ProfileObserver(val activity: VelocityProfileActivity)
        : Observer<VelocityProfile?> {
        override fun onChanged(profile: VelocityProfile?) {
            activity.binding.profile = profile

            if (!activity.animated) {
                val planeView = activity.findViewById<PlaneView>(R.id.plane_view)
                planeView.viewTreeObserver.addOnGlobalLayoutListener(
                    PlaneLayoutListener(planeView, this, profile)
                )
            }
        }

        private class PlaneLayoutListener(
            private val view: View,
            private val observer: ProfileObserver,
            private val profile: VelocityProfile?
        ) : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // The listener removes itself on its first callback. If the view has no size yet,
                // animated stays false and the next profile emission registers a new listener.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                    val googlePay = observer.activity.findViewById<Button>(R.id.google_pay)
                    // The offset is the negated height, so a 144-pixel button gives
                    // addYOffset(-144f).
                    if (googlePay.visibility == View.VISIBLE) {
                        observer.activity.findViewById<PlaneView>(R.id.plane_view)
                            .addYOffset(-googlePay.height.toFloat())
                    }

                    // Uses the profile captured when the listener was registered, which may be
                    // null.
                    observer.activity.findViewById<PlaneView>(R.id.plane_view)
                        .setTier(profile?.tier)
                    observer.activity.findViewById<PlaneView>(R.id.plane_view).animatePlane()
                    observer.activity.animated = true
                }
            }
        }
    }
}
