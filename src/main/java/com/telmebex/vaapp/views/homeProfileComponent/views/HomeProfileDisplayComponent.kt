/*
 * Profile card view: setHomeProfile stores the profile and copies its values into the bound views'
 * visibility, texts, content description and colors. setHomeProfileDelegate wires three views to
 * delegate calls; the icon click reads the stored profile when clicked, so it uses the latest one
 * and does nothing before any is set.
 */
package com.telmebex.vaapp.views.homeProfileComponent.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.raltevo.android.vhbuildertools.nb.f0
import com.raltevo.android.vhbuildertools.rc.m2
import com.raltevo.android.vhbuildertools.sj.a

@StabilityInferred(parameters = 0)
class HomeProfileDisplayComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var profile: a? = null

    /**
     * Created once at construction with this view as parent and attach set to true, so its views
     * become children of this component.
     */
    private val binding: m2 = m2.b(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )

    fun setHomeProfile(profile: a) {
        this.profile = profile

        // Title row; falls back to a default string when the title is empty
        profile.c()?.takeIf { it.isNotEmpty() }?.let {
            binding.v0.isVisible = true
            binding.u0.text = profile.c()
        } ?: run {
            binding.v0.isVisible = false
            binding.u0.text = context.getString(f0.v4)
        }

        // Profile icon
        binding.s0.isVisible = profile.k()

        // Login layout and its text
        binding.m0.isVisible = profile.j()
        // A null b() sets the text to null, clearing text left by an earlier profile.
        binding.p0.text = profile.b()?.let {
            context.getString(it)
        }

        // Login button
        binding.l0.isVisible = profile.h()

        // Login status
        binding.o0.isVisible = profile.i()

        // Balance layout
        binding.k0.isVisible = profile.g()
        binding.t0.text = profile.f()
        binding.q0.contentDescription = profile.a()

        // With a null e(), t0 and r0 keep their previous colors, even one set for an earlier
        // profile.
        profile.e()?.let {
            binding.t0.setTextColor(it)
        }

        binding.r0.text = profile.d()
        profile.e()?.let {
            binding.r0.setTextColor(it)
        }

    }

    fun setHomeProfileDelegate(delegate: com.raltevo.android.vhbuildertools.rj.a) {
        binding.s0.setOnClickListener {
            profile?.let {
                // Exceptions from the delegate are caught and discarded, so they never propagate
                // out of the click.
                runCatching {
                    delegate.b(it.k())
                }
            }
        }

        binding.l0.setOnClickListener {
            delegate.c()
        }

        binding.q0.setOnClickListener {
            delegate.a()
        }
    }

    @VisibleForTesting
    fun getBinding(): m2 = binding
}
